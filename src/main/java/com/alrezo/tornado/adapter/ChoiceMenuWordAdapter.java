package com.alrezo.tornado.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrezo.tornado.ui.base.BaseAdapter;

/**
 * Word menu: one centred line of text per item; the items are Strings.
 */
public class ChoiceMenuWordAdapter extends BaseAdapter {
    private final Context mContext;

    public ChoiceMenuWordAdapter(Context context) {
        mContext = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) convertView;
        // A recycled view is reused as is; only a new one gets padding, gravity and text size.
        if (textView == null) {
            textView = new TextView(mContext);
            // 12dp in pixels, truncated: at density 2.75 this is 33px.
            int pad = (int) (12 * mContext.getResources().getDisplayMetrics().density);
            textView.setPadding(pad, pad, pad, pad);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }
        textView.setText(String.valueOf(getItem(position)));
        return textView;
    }
}
