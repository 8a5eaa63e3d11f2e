/*
 * Shows news entries in a refreshable RecyclerView. Each row has an image loaded through Glide and
 * a title, and row taps go to a listener. The image context comes from the constructor.
 * notifyDataChange swaps in a new list and redraws every row. Rows reuse the commodity list layout
 * and its ids, and only the image, title and item container are filled.
 */
package com.alrezo.adapter.list;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;
import com.alrezo.model.bean.MyNewsDetailModel;
import com.alrezo.tornado.R;
import com.alrezo.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class NewsListAdapter extends BaseRecyclerAdapter<NewsListAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Starts empty so the count is zero until notifyDataChange supplies a list.
     */
    private List<MyNewsDetailModel.ContentBean.DataBean> datasList = new ArrayList<>();


    private ClickLisenter clickLisenter;


    /**
     * The context is kept for the Glide loads in onBindViewHolder.
     */
    public NewsListAdapter(Context mContext) {

        this.mContext = mContext;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_commodity_list, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position, boolean isItem) {

        // Each bind starts a fresh image load into the holder's view for the entry at this
        // position.
        Glide.with(mContext).load(datasList.get(position).getNewsImg()).into(holder.img);

        holder.txtName.setText(datasList.get(position).getTitle());
        holder.llayoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Called without a null check, so setClickLisenter must run before any row can be
                // tapped; position is the one captured at bind time.
                clickLisenter.clickItem(position);
            }
        });


    }


    @Override
    public int getAdapterItemCount() {
        return datasList.size();
    }

    /**
     * 刷新数据
     */
    public void notifyDataChange(List<MyNewsDetailModel.ContentBean.DataBean> list) {
        // The list must not be null, since getAdapterItemCount calls size on it.
        datasList = list;

        notifyDataSetChanged();

    }

    /**
     * Looks each view up once, when the holder is created, so binding a recycled row needs no
     * further lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout llayoutItem;
        private TextView txtName;
        private RoundImageView img;
        private TextView txtSaleType;
        private TextView txtPrice;

        public ViewHolder(View itemView) {
            super(itemView);

            llayoutItem = (LinearLayout) itemView.findViewById(R.id.llayout_item);
            txtName = (TextView) itemView.findViewById(R.id.txt_name);
            img = (RoundImageView) itemView.findViewById(R.id.iview_icon);
            txtSaleType = (TextView) itemView.findViewById(R.id.txt_sale_type);
            txtPrice = (TextView) itemView.findViewById(R.id.txt_price);

        }
    }

    public void setClickLisenter(ClickLisenter clickLisenter) {
        this.clickLisenter = clickLisenter;
    }

    public interface ClickLisenter {
        /**
         * position is an index into the list last passed to notifyDataChange.
         */
        public void clickItem(int position);
    }
}
