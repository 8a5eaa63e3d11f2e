/*
 * Renders a list of sub-category models as text tags in a flow layout and reports selection
 * toggles to a listener the caller registers. Tag labels and listener items come from the
 * adapter's own list field, so selection index 2 always reports the third element of whichever
 * list was most recently set. Replacing the data goes through notifyDataChange, which updates that
 * field before asking the base adapter to refresh.
 */
package com.alrezo.tornado.ui.main.home.sixCgoods.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.GoodsTypeList.GoodsTypeListContentMtype2Model;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.List;

public class TagDiySubCategoryAdapter extends TagAdapter{

    /**
     * Holds the caller's list itself, so changes the caller makes to it show up after the next
     * refresh.
     */
    private List<GoodsTypeListContentMtype2Model> datasList = new ArrayList<>();

    private OnTagSelectListener mOnTagSelectListener;


    public TagDiySubCategoryAdapter(List<GoodsTypeListContentMtype2Model> datas) {
        super(datas);
        this.datasList = datas;
    }

    @Override
    public View getView(FlowLayout parent, int position, Object o) {
        TextView view = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.mytagadapter_item, parent, false);
        view.setText(datasList.get(position).getName());
        return view;
    }

    @Override
    public void onSelected(int position, View view) {
        // The base handling runs before the listener, so the listener fires after the base adapter
        // has processed the selection.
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

    @Override
    public Object getItem(int position) {
        return datasList.get(position);
    }

    /**
     * Only this field is replaced, not the list given to the base constructor, so counts and item
     * lookups depend on the overrides in this class.
     */
    public void notifyDataChange(List<GoodsTypeListContentMtype2Model> datasList) {
        this.datasList = datasList;
        notifyDataChanged();
    }

    public void setOnTagSelectListener(OnTagSelectListener mClickListener) {
        this.mOnTagSelectListener = mClickListener;
    }

    public interface OnTagSelectListener {
        void onSelectedItem(GoodsTypeListContentMtype2Model item, int position);

        void onUnSelectedItem(GoodsTypeListContentMtype2Model item, int position);
    }
}
