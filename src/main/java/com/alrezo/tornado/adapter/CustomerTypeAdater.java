package com.alrezo.tornado.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrezo.tornado.model.bean.CustomerTypeBean;
import com.alrezo.tornado.ui.base.BaseAdapter;

/**
 * Grid cell of a customer type: its name.
 */
public class CustomerTypeAdater extends BaseAdapter {
    private final Context mContext;

    public CustomerTypeAdater(Context context) {
        mContext = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) convertView;
        if (textView == null) {
            textView = new TextView(mContext);
            // 10dp in pixels, truncated: at density 2.625 this is 26px.
            int pad = (int) (10 * mContext.getResources().getDisplayMetrics().density);
            textView.setPadding(pad, pad, pad, pad);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }
        Object item = getItem(position);
        // Every item must be a CustomerTypeBean. Any other type throws ClassCastException, and a
        // null item throws on name.
        textView.setText(((CustomerTypeBean) item).name);
        return textView;
    }
}
