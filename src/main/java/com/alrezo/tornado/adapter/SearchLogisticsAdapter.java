/*
 * Lists logistics companies by Chinese name and filters them as the user types. The full list
 * given to setNewData is kept as the filter source, while filtered results are shown through a
 * separate path that does not replace that source. This way each new query is checked against the
 * full list, not against the last filtered result.
 */
package com.alrezo.tornado.adapter;

import android.text.TextUtils;
import android.widget.Filter;
import android.widget.Filterable;

import com.chad.old.library.adapter.base.BaseQuickAdapter;
import com.chad.old.library.adapter.base.BaseViewHolder;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.SearchLogisticesModel;

import java.util.ArrayList;
import java.util.List;

public class SearchLogisticsAdapter extends BaseQuickAdapter<SearchLogisticesModel.ContentBean, BaseViewHolder> implements Filterable {

    /**
     * Holds the last full list given to setNewData; it stays null until that is called.
     */
    private List<SearchLogisticesModel.ContentBean> mSourceData;

    public SearchLogisticsAdapter() {
        super(R.layout.item_logistics);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchLogisticesModel.ContentBean item) {
        helper.setText(R.id.txt_name, item.getExpressDeliveryCN());
    }

    @Override
    public void setNewData(List<SearchLogisticesModel.ContentBean> data) {
        mSourceData = data;
        super.setNewData(data);
    }

    /**
     * Shows a filtered list without saving it as the source.
     */
    private void showFiltered(List<SearchLogisticesModel.ContentBean> data) {
        super.setNewData(data);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults result = new FilterResults();
                List<SearchLogisticesModel.ContentBean> contents = new ArrayList<>();
                // Falls back to the shown data when setNewData was never called.
                List<SearchLogisticesModel.ContentBean> data = mSourceData != null ? mSourceData : getData();
                // An empty query keeps every item last supplied.
                if (TextUtils.isEmpty(charSequence)) {
                    // Filters the full list last given to setNewData, not the last result.
                    contents.addAll(data);
                    result.count = data.size();
                } else {
                    String query = charSequence.toString();
                    for (SearchLogisticesModel.ContentBean datum : data) {
                        // Matches when either the Chinese or the English name contains the query;
                        // the match is case-sensitive, so "EX" does not match "ex".
                        if (datum.getExpressDeliveryCN().contains(query)
                                || datum.getExpressDeliveryEN().contains(query)
                        ) {
                            contents.add(datum);
                        }
                    }
                    result.count = contents.size();
                }
                result.values = contents;
                return result;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the UI thread after filtering and shows the matches without replacing
                // the source list.
                SearchLogisticsAdapter.this.showFiltered((List<SearchLogisticesModel.ContentBean>) results.values);
            }
        };
    }
}
