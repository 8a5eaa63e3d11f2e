/*
 * Generic tag adapter that draws any BaseTypeModel subtype as a text tag showing its type name and
 * forwards selection changes to an optional listener. The list passed in is stored as the
 * adapter's data, read by getCount and getView, and replaced through notifyDataChange before a
 * redraw.
 */
package com.alrezo.tornado.ui.main.home.sixCgoods.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.BaseTypeModel;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.List;

public class TagTypeAdapter<T extends BaseTypeModel> extends TagAdapter{

    private List<T> datasList = new ArrayList<>();

    private OnTagSelectListener mOnTagSelectListener;


    /**
     * The raw List is stored without checks; an element that is not a BaseTypeModel makes getView
     * throw ClassCastException once it reaches getTypeName.
     */
    public TagTypeAdapter(List datas) {
        super(datas);
        this.datasList = datas;
    }

    @Override
    public View getView(FlowLayout parent, int position, Object o) {
        TextView view = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.mytagadapter_item, parent, false);
        view.setText(datasList.get(position).getTypeName());
        return view;
    }

    @Override
    public void onSelected(int position, View view) {
        super.onSelected(position, view);
        if (mOnTagSelectListener != null) {
            // The item is passed to the listener as its BaseTypeModel supertype, so a listener
            // that needs T must cast it.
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
        // A null list counts as empty, so no tags are drawn.
        return datasList == null ? 0 : datasList.size();
    }

    public void notifyDataChange(List<T> datasList) {
        this.datasList = datasList;
        notifyDataChanged();
    }

    public void setOnTagSelectListener(OnTagSelectListener mClickListener) {
        this.mOnTagSelectListener = mClickListener;
    }

    public interface OnTagSelectListener {
        void onSelectedItem(BaseTypeModel item, int position);

        void onUnSelectedItem(BaseTypeModel item, int position);
    }
}
