/*
 * Supplies one TextView per sub-category for a TagFlowLayout and reports select and unselect
 * events to an optional listener. The base class keeps the selection state, and the listener is
 * told after each base call.
 */
package com.alrezo.tornado.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.GoodsTypeList.GoodsTypeListContentSunListModel;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.List;

public class SystemCategorySubTagsAdapter extends TagAdapter {
    private OnTagSelectListener mOnTagSelectListener;
    private List<GoodsTypeListContentSunListModel> datasList =new ArrayList<>();

    public SystemCategorySubTagsAdapter(List<GoodsTypeListContentSunListModel> datas) {
        super(datas);
        datasList = datas;
    }

    /**
     * A fresh TextView is inflated on every call and shows only the sub-category name.
     */
    @Override
    public View getView(FlowLayout parent, int position, Object o) {
        TextView view = (TextView) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.mytagadapter_item, parent, false);
        view.setText(datasList.get(position).getName());

        return view;
    }

    @Override
    public void onSelected(int position, View view) {
        // The base handling runs first, then the listener gets the model at that position.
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

    /**
     * A null list counts as zero tags.
     */
    @Override
    public int getCount() {
        if (datasList == null) {
            return 0;
        } else {
            return datasList.size();
        }
    }

    @Override
    public Object getItem(int position) {
        return datasList.get(position);
    }

    public void notifyDataChange(List<GoodsTypeListContentSunListModel> datas) {
        this.datasList = datas;
        notifyDataChanged();
    }

    public void setOnTagSelectListener(OnTagSelectListener clickListener) {
        mOnTagSelectListener = clickListener;
    }

    public interface OnTagSelectListener {
        void onSelectedItem(GoodsTypeListContentSunListModel mGoodsTypeListBeanSun, int pos);

        void onUnSelectedItem(GoodsTypeListContentSunListModel mGoodsTypeListBeanSun, int pos);
    }

}
