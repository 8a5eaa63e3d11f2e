/*
 * Backs a ListView of live-chat messages; the items come from the base adapter's getItem and are
 * cast to VideoMessageBean. The sender's name shows in the theme colour when it equals the
 * logged-in user's name, and in white otherwise. Views are reused through a ViewHolder that sets
 * itself as the view's tag.
 */
package com.alrezo.tornado.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrezo.tornado.MyApplication;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.VideoMessageBean;
import com.alrezo.tornado.ui.base.BaseAdapter;
import com.alrezo.tornado.uiv2.FengViewModel;

public class LiveMessageAdapter extends BaseAdapter {

    Context mContext;

    public LiveMessageAdapter(Context context) {
        mContext = context;
    }

    class ViewHolder {
        private TextView name;
        private TextView content;
        private TextView guifan_text;

        public ViewHolder(View view) {
            name = (TextView) view.findViewById(R.id.name);
            content = (TextView) view.findViewById(R.id.etxt_content);
            guifan_text = (TextView) view.findViewById(R.id.guifan_text);
            view.setTag(this);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated with the application context and no parent, so the layout's root layout
            // parameters are not applied.
            convertView = LayoutInflater.from(MyApplication.instance).inflate(R.layout.adapter_message_list, null);
            holder = new ViewHolder(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        VideoMessageBean model = (VideoMessageBean) getItem(position);
        // The current user comes from FengViewModel, so a user must be set before any row binds.
        if (FengViewModel.getUserBean().getUserName().equals(model.name)) {
            holder.name.setTextColor(mContext.getResources().getColor(R.color.themecolor));
        } else {
            holder.name.setTextColor(mContext.getResources().getColor(R.color.white));
        }
        holder.name.setText(model.name);
        holder.content.setText(model.contentArStr);

        // Only this branch touches guifan_text, so it is hidden for every position but 0 and is
        // never made visible here.
        if (position != 0) {
            holder.guifan_text.setVisibility(View.GONE);
        }

        return convertView;
    }
}
