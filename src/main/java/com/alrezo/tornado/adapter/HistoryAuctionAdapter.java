/*
 * Shows auction bid history rows from BaseListBean.Content items, which getItem from the
 * BaseAdapter parent supplies. Each inflated row gets one ViewHolder, stored as the view's tag and
 * read back when the view is reused. Each row shows the bidder's avatar, name, price and pay time.
 * The first row gets the lingxian badge and all others get chuju.
 */
package com.alrezo.tornado.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.BaseListBean;
import com.alrezo.tornado.ui.base.BaseAdapter;
import com.alrezo.tornado.view.RoundImageView;

public class HistoryAuctionAdapter extends BaseAdapter {
    private Context mContext;

    public HistoryAuctionAdapter(Context context) {
        mContext = context;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            // Inflating with a null parent means the parent's layout params are not applied to the
            // item root.
            view = LayoutInflater.from(mContext).inflate(R.layout.adapter_history_action, null);
            holder = new ViewHolder(view);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Items must be BaseListBean.Content, or this cast throws.
        BaseListBean.Content knowCityBean = (BaseListBean.Content) getItem(i);

        holder.name.setText(knowCityBean.userName);
        Glide.with(mContext).load(knowCityBean.userImage)
                .into(holder.img);
        // Concatenating with "" turns the value into a String, so setText treats it as text.
        holder.price.setText(knowCityBean.chuPrice + "");
        // Both branches set the badge, so a reused row never keeps the badge of its earlier
        // position.
        if (i == 0) {
            holder.tagImg.setBackgroundResource(R.drawable.lingxian);
        } else {
            holder.tagImg.setBackgroundResource(R.drawable.chuju);
        }
        holder.time.setText(knowCityBean.payDatetime);
        return view;
    }

    public class ViewHolder {


        private RoundImageView img;
        private TextView name;
        private TextView price;
        private ImageView tagImg;
        public TextView time;

        public ViewHolder(View view) {
            img = (RoundImageView) view.findViewById(R.id.img);
            name = (TextView) view.findViewById(R.id.name);
            time = (TextView) view.findViewById(R.id.time);
            price = (TextView) view.findViewById(R.id.price);
            tagImg = (ImageView) view.findViewById(R.id.img_tag);
            // Storing the holder as the tag is what lets getView recover it from a reused view.
            view.setTag(this);
        }
    }

}
