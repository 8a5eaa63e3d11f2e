/*
 * Turns a list of strings into tags for the zhy FlowLayout, inflating each as a TextView. When a
 * tag is selected, its text and position go to an optional ClickListener.
 */
package com.alrezo.tornado.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alrezo.tornado.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyTagAdapter  extends TagAdapter {

    private List<String> datasList = new ArrayList<>();
    private ClickListener mClickListener;

    public interface ClickListener{
        void clickItem(String data,int posion);

    }

    public MyTagAdapter(List datas) {
        super(datas);
        // The same list goes to the base TagAdapter and is also kept here. getView and getCount
        // read this field.
        this.datasList = datas;

    }

    @Override
    public View getView(FlowLayout parent, int position, Object o) {
        TextView tv = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.mytagadapter_item, parent, false);
        tv.setText(datasList.get(position));
        return tv;
    }

    @Override
    public void onSelected(int position, View view) {
        // The base selection handling runs first, then the listener, if one is set, receives the
        // tag's text.
        super.onSelected(position, view);
        if(mClickListener != null) {
            mClickListener.clickItem(datasList.get(position),position);
        }
    }


    @Override
    public int getCount() {
        return datasList.size();
    }

    public void notifyDataChange(List<String> datas) {
        // Replaces the field that getView and getCount read, then notifyDataChanged asks the flow
        // layout to rebuild its tags.
        datasList = datas;
        notifyDataChanged();
    }

    public void setClickListener(ClickListener clickListener){
        this.mClickListener = clickListener;
    }
}
