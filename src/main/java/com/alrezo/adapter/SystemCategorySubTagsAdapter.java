/*
 * Supplies a flow layout with one text tag per sub-category and reports selection changes. The
 * layout asks getView for each tag's view and calls onSelected or unSelected as tags toggle. Both
 * run the base behaviour first and then pass the model and position to the OnTagSelectListener, if
 * one is set.
 */
package com.alrezo.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alrezo.model.bean.GoodsTypeList.GoodsTypeListContentSunListModel;
import com.alrezo.tornado.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.List;

public class SystemCategorySubTagsAdapter extends TagAdapter {

    private List<GoodsTypeListContentSunListModel> datasList = new ArrayList<>();
    private SystemCategorySubTagsAdapter.OnTagSelectListener mOnTagSelectListener;

    public SystemCategorySubTagsAdapter(List<GoodsTypeListContentSunListModel> datas) {
        // getCount and getItem read datasList, so the list given to notifyDataChange is what the
        // layout sees.
        super(datas);
        datasList = datas;
    }

    @Override
    public View getView(FlowLayout parent, int position, Object o) {
        TextView tv = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.mytagadapter_item, parent, false);
        // Each tag shows its model's name.
        tv.setText(datasList.get(position).getName());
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
        // A null list counts as no tags.
        return datasList == null ? 0 : datasList.size();
    }

    @Override
    public Object getItem(int position) {
        return datasList.get(position);
    }

    public void notifyDataChange(List<GoodsTypeListContentSunListModel> datasList) {
        this.datasList = datasList;
        // Replaces only the local list, then asks the layout to redraw.
        notifyDataChanged();
    }

    public void setOnTagSelectListener(SystemCategorySubTagsAdapter.OnTagSelectListener mClickListener) {
        mOnTagSelectListener = mClickListener;
    }

    public interface OnTagSelectListener {
        void onSelectedItem(GoodsTypeListContentSunListModel contentBean, int position);

        void onUnSelectedItem(GoodsTypeListContentSunListModel contentBean, int position);
    }
}
