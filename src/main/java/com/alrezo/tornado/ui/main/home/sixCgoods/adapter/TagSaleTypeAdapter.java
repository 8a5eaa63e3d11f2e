/*
 * Shows sale types as tags in a FlowLayout: each entry becomes a TextView inflated from
 * mytagadapter_item with its type name. Selection changes reported by the flow layout are passed
 * to an optional OnTagSelectListener along with the matching SaleTypeModel. The list given to the
 * constructor, or later to notifyDataChange, is the one read by getView, getCount and both
 * callbacks, so positions index into it.
 */
package com.alrezo.tornado.ui.main.home.sixCgoods.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alrezo.tornado.model.bean.SaleTypeModel;
import com.alrezo.tornado.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.List;

public class TagSaleTypeAdapter extends TagAdapter {

    /**
     * Kept apart from the list handed to the superclass constructor; notifyDataChange swaps only
     * this reference.
     */
    private List<SaleTypeModel> datasList = new ArrayList<>();
    private TagSaleTypeAdapter.OnTagSelectListener mOnTagSelectListener;

    public TagSaleTypeAdapter(List<SaleTypeModel> datas) {
        super(datas);
        datasList = datas;
    }

    /**
     * attachToRoot is false, so the FlowLayout adds the view itself. The Object argument is
     * ignored and the label comes from datasList at the same position.
     */
    @Override
    public View getView(FlowLayout parent, int position, Object o) {
        TextView tv = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.mytagadapter_item, parent, false);
        tv.setText(datasList.get(position).getTypeName());
        return tv;
    }

    @Override
    public void onSelected(int position, View view) {
        super.onSelected(position, view);
        if (mOnTagSelectListener != null) {
            mOnTagSelectListener.onSelectedItem(datasList.get(position), position);
        }
    }

    @Override
    public void unSelected(int position, View view) {
        super.unSelected(position, view);
        if (mOnTagSelectListener != null) {
            mOnTagSelectListener.onUnSelectedItem(datasList.get(position), position);
        }
    }

    @Override
    public int getCount() {
        return datasList == null ? 0 : datasList.size();
    }

    public void notifyDataChange(List<SaleTypeModel> datasList) {
        this.datasList = datasList;
        notifyDataChanged();
    }

    public interface OnTagSelectListener {
        void onSelectedItem(SaleTypeModel data, int position);

        void onUnSelectedItem(SaleTypeModel data, int position);
    }

    public void setOnTagSelectListener(OnTagSelectListener mClickListener) {
        mOnTagSelectListener = mClickListener;
    }

}
