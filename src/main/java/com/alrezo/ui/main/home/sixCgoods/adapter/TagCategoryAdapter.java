/*
 * Turns a list of GoodsSystemModel.ContentBean categories into FlowLayout tags, each a TextView
 * from mytagadapter_item showing the entry's name. Selecting or unselecting a tag first runs the
 * base TagAdapter handling. Then, if a listener is set, it passes the same list entry and its
 * position to OnTagSelectListener. getView, getCount, getItem and the callbacks all read
 * datasList, which notifyDataChange replaces before signalling the attached layout.
 */
package com.alrezo.ui.main.home.sixCgoods.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alrezo.model.bean.GoodsSystemModel;
import com.alrezo.tornado.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.List;

public class TagCategoryAdapter extends TagAdapter {

    private List<GoodsSystemModel.ContentBean> datasList = new ArrayList<>();
    private TagCategoryAdapter.OnTagSelectListener mOnTagSelectListener;

    public TagCategoryAdapter(List<GoodsSystemModel.ContentBean> datas) {
        super(datas);
        datasList = datas;
    }

    @Override
    public View getView(FlowLayout parent, int position, Object o) {
        TextView tv = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.mytagadapter_item, parent, false);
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

    /**
     * A null list yields zero tags instead of failing on size().
     */
    @Override
    public int getCount() {
        return datasList == null ? 0 : datasList.size();
    }

    @Override
    public Object getItem(int position) {
        return datasList.get(position);
    }

    /**
     * Replaces the list reference, not its contents, so later getView, getItem and callback
     * lookups see the new entries, then signals the layout through notifyDataChanged.
     */
    public void notifyDataChange(List<GoodsSystemModel.ContentBean> datasList) {
        this.datasList = datasList;
        notifyDataChanged();
    }

    public interface OnTagSelectListener {
        void onSelectedItem(GoodsSystemModel.ContentBean data, int position);

        void onUnSelectedItem(GoodsSystemModel.ContentBean data, int position);
    }

    public void setOnTagSelectListener(OnTagSelectListener mClickListener) {
        mOnTagSelectListener = mClickListener;
    }

}
