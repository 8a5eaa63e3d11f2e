/*
 * Supplies text tags to a flow layout from a list of strings, inflating one TextView per tag. When
 * a tag is selected, it reports that tag's text and position to an optional ClickListener.
 * notifyDataChange replaces the list and asks the layout to refresh.
 */
package com.alrezo.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alrezo.tornado.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyTagAdapter extends TagAdapter {
    private List<String> datasList = new ArrayList<>();
    private ClickListener mClickListener;

    /**
     * The list goes both to the base TagAdapter and to this field, and getCount and getView read
     * only this field.
     */
    public MyTagAdapter(List datas) {
        super(datas);
        this.datasList = datas;

    }

    @Override
    public View getView(FlowLayout parent, int position, Object o) {
        TextView tv = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.mytagadapter_item,
                parent, false);
        tv.setText(datasList.get(position));
        return tv;
    }

    @Override
    public void onSelected(int position, View view) {
        super.onSelected(position, view);
        if (mClickListener != null) {
            // Only selection is forwarded; deselection reaches no listener.
            mClickListener.clickItem(datasList.get(position), position);

        }
    }

    @Override
    public int getCount() {
        return datasList.size();
    }

    public void notifyDataChange(List<String> datasList) {
        // Only this field is replaced, so the count and the labels come from the new list.
        this.datasList = datasList;
        notifyDataChanged();
    }

    public void setClickListener(ClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    public interface ClickListener {
        void clickItem(String text, int position);
    }


}
