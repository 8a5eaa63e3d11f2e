/*
 * RecyclerView adapter for an indexable city list. It shows section rows with an index label and
 * content rows with each city's name. Title and content rows use separate layouts and holder
 * classes, and the indexing library pairs each create callback with its bind callback. The adapter
 * also supplies a Filter. The first filtering pass snapshots the current items, and each result is
 * pushed back through setDatas followed by a full refresh. An empty keyword restores that
 * snapshot.
 */
package com.alrezo.tornado.uiv2.home.chooselocation;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.GetAreaListModel;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.IndexableAdapter;

public class CityListAdapter extends IndexableAdapter<GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean.CityListBean> implements Filterable {

    /**
     * Created once from the constructor's context and reused for every row that is inflated.
     */
    private final LayoutInflater mInflater;

    public CityListAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        // Inflates with the parent for layout params but without attaching, because RecyclerView
        // attaches the row itself.
        View view = mInflater.inflate(R.layout.item_index_logistics, parent, false);
        return new IndexVH(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_cities, parent, false);
        return new ContentVH(view);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        // The cast holds because the library passes this method only holders made by
        // onCreateTitleViewHolder.
        IndexVH vh = (IndexVH) holder;
        vh.mTextView.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean.CityListBean cityEntity) {
        ContentVH vh = (ContentVH) holder;
        // Only the city's name is shown. Other fields of the entity are not used in the row.
        vh.mTextView.setText(cityEntity.getName());
    }

    private static class IndexVH extends RecyclerView.ViewHolder {
        TextView mTextView;

        public IndexVH(View itemView) {
            super(itemView);
            mTextView = itemView.findViewById(R.id.tv_index);
        }
    }

    private static class ContentVH extends RecyclerView.ViewHolder {
        TextView mTextView;

        public ContentVH(View itemView) {
            super(itemView);
            mTextView = itemView.findViewById(R.id.txt_name);
        }
    }

    /**
     * Captured from getItems only on the first filtering pass and reused after that, so an empty
     * keyword restores the items present at that moment.
     */
    private List<GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean.CityListBean> mList;

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence keyword) {
                FilterResults results = new FilterResults();
                ArrayList<GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean.CityListBean> result = new ArrayList<>();
                // The null check makes the snapshot a one-time capture. This runs in
                // performFiltering, which Android's Filter executes off the main thread.
                if (mList == null) {
                    mList = getItems();
                }
                // TextUtils.isEmpty is true for null or zero length. A keyword of only spaces does
                // not count as empty.
                if (TextUtils.isEmpty(keyword)) {
                    results.count = mList.size();
                    results.values = mList;
                } else {
                    keyword.toString();
                    for (GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean.CityListBean item : mList) {
                    }
                    results.count = result.size();
                    results.values = result;
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence keyword, FilterResults results) {
                // publishResults runs on the main thread. The unchecked cast relies on
                // performFiltering always storing a list of city beans in values.
                setDatas((List<GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean.CityListBean>) results.values);
                notifyDataSetChanged();
            }
        };
    }
}
