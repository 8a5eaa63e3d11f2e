/*
 * Feeds GoodsTypeListContentMtype2Model sub-categories to a FlowLayout as tags, each a TextView
 * from mytagadapter_item labelled with the entry's name. Selecting or unselecting a tag runs the
 * base handling and then, when a listener has been set, reports the entry and position to
 * OnTagSelectListener. Every lookup goes through datasList, which notifyDataChange can swap before
 * triggering notifyDataChanged.
 */
package com.alrezo.ui.main.home.sixCgoods.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alrezo.model.bean.GoodsTypeList.GoodsTypeListContentMtype2Model;
import com.alrezo.tornado.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.List;

public class TagDiySubCategoryAdapter extends TagAdapter {

    private List<GoodsTypeListContentMtype2Model> datasList = new ArrayList<>();
    private TagDiySubCategoryAdapter.OnTagSelectListener mOnTagSelectListener;

    public TagDiySubCategoryAdapter(List<GoodsTypeListContentMtype2Model> datas) {
        super(datas);
        datasList = datas;
    }

    @Override
    public View getView(FlowLayout parent, int position, Object o) {
        TextView tv = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.mytagadapter_item, parent, false);
        tv.setText(datasList.get(position).getName());
        return tv;
    }

    /**
     * Positions index datasList directly; a position past its end makes get throw
     * IndexOutOfBoundsException before the listener is reached.
     */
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

    /**
     * Reads this class's own list, so it agrees with getView after notifyDataChange has replaced
     * the list the superclass was built with.
     */
    @Override
    public Object getItem(int position) {
        return datasList.get(position);
    }

    public void notifyDataChange(List<GoodsTypeListContentMtype2Model> datasList) {
        this.datasList = datasList;
        notifyDataChanged();
    }

    public interface OnTagSelectListener {
        void onSelectedItem(GoodsTypeListContentMtype2Model data, int position);

        void onUnSelectedItem(GoodsTypeListContentMtype2Model data, int position);
    }

    public void setOnTagSelectListener(OnTagSelectListener mClickListener) {
        mOnTagSelectListener = mClickListener;
    }

}
