/*
 * Shows live chat messages, one sender name and text per row. A name equal to the userName saved
 * in preferences is drawn in the theme colour, and every other name in white. The guifan_text
 * notice is shown only on the first row.
 */
package com.alrezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrezo.MyApplication;
import com.alrezo.model.bean.VideoMessageBean;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseAdapter;
import com.alrezo.utils.PreferenceUtils;

/**
 * 工厂直播 消息
 *
 */

public class LiveMessageAdapter extends BaseAdapter {
    public LiveMessageAdapter(Context context) {
        this.mContext = context;
    }

    Context mContext;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        if (convertView == null) {
            // Inflation uses the application context and no parent. The colours below are resolved
            // through mContext from the constructor.
            convertView = LayoutInflater.from(MyApplication.applicationContext).inflate(R.layout.adapter_message_list, null);
            mHolder = new ViewHolder(convertView);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        VideoMessageBean bean = (VideoMessageBean) getItem(position);
        // The comparison is exact and case-sensitive, and a null bean.name counts as not matching.
        if (PreferenceUtils.getPrefString(MyApplication.applicationContext, "userName", "").equals(bean.name)) {
            mHolder.name.setTextColor(mContext.getResources().getColor(R.color.themecolor));
        } else {
            mHolder.name.setTextColor(mContext.getResources().getColor(R.color.white));
        }
        mHolder.name.setText(bean.name);
        mHolder.content.setText(bean.contentArStr);
        // Both branches set the notice's visibility. This way a recycled first-row view does not
        // carry the notice into other rows, and a reused view gets the notice back at position 0.
        if (position != 0) {
            mHolder.guifan_text.setVisibility(View.GONE);
        } else {
            mHolder.guifan_text.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    class ViewHolder {
        private TextView name, content;
        private TextView guifan_text;

        public ViewHolder(View v) {
            name = (TextView) v.findViewById(R.id.name);
            content = (TextView) v.findViewById(R.id.etxt_content);
            guifan_text = (TextView) v.findViewById(R.id.guifan_text);
            v.setTag(this);
        }
    }
}
