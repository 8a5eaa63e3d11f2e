/*
 * Shows each goods category entry as a text tag in a flow layout and reports tag selection changes
 * to an optional listener. The adapter keeps its own reference to the caller's list, and getCount,
 * getView and getItem all index into it. notifyDataChange swaps that reference and then asks the
 * base adapter to redraw. Selection callbacks let the base adapter handle the event first, then
 * pass the item at the same position to the listener.
 */
package com.alrezo.tornado.ui.main.home.sixCgoods.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.GoodsSystemModel;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.List;

public class TagCategoryAdapter extends TagAdapter{

    /**
     * The constructor stores the caller's list here without copying it; a null list is accepted
     * and reads as zero tags.
     */
    private List<GoodsSystemModel.ContentBean> datasList = new ArrayList<>();

    private OnTagSelectListener mOnTagSelectListener;


    public TagCategoryAdapter(List<GoodsSystemModel.ContentBean> datas) {
        super(datas);
        this.datasList = datas;
    }

    @Override
    public View getView(FlowLayout parent, int position, Object o) {
        // Inflated with attachToRoot false so that the flow layout adds the view itself; the item
        // layout's root must be a TextView, or this cast throws.
        TextView view = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.mytagadapter_item, parent, false);
        view.setText(datasList.get(position).getName());
        return view;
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
        // A null list yields 0, so the layout inflates no tags.
        return datasList == null ? 0 : datasList.size();
    }

    @Override
    public Object getItem(int position) {
        return datasList.get(position);
    }

    public void notifyDataChange(List<GoodsSystemModel.ContentBean> datasList) {
        this.datasList = datasList;
        notifyDataChanged();
    }

    public void setOnTagSelectListener(OnTagSelectListener mClickListener) {
        this.mOnTagSelectListener = mClickListener;
    }

    public interface OnTagSelectListener {
        void onSelectedItem(GoodsSystemModel.ContentBean item, int position);

        void onUnSelectedItem(GoodsSystemModel.ContentBean item, int position);
    }
}
