/*
 * Fills a list view of coupons; each row shows a logo, a "spend X, get Y off" title and an end
 * date. Rows are recycled: a new view gets a ViewHolder that stores itself as the view's tag, and
 * a reused view gets its holder back from that tag. Items come from getItem in the base adapter
 * and are cast to BaseListBean.Content.
 */
package com.alrezo.tornado.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.BaseListBean;
import com.alrezo.tornado.ui.base.BaseAdapter;
import com.alrezo.tornado.view.RoundImageView;

public class CouponsAdapter extends BaseAdapter {

    private Context mContext;

    public CouponsAdapter(Context context) {
        mContext = context;
    }


    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;

        // A null view means no recycled row is available, so a new one is inflated and tagged;
        // otherwise the tag set in the ViewHolder constructor is reused.
        if (null == view) {
            view = LayoutInflater.from(mContext).inflate(R.layout.adapter_coupons, null);
            holder = new ViewHolder(view);

        } else {
            holder=(ViewHolder)view.getTag();
        }
        BaseListBean.Content content= (BaseListBean.Content) getItem(i);
        Glide.with(mContext).load(content.logUrl).into(holder.img);
        // For example, a shoppingTotalMoney of 100 and a cutMoney of 10 produce "购物满100抵扣10元券".
        holder.name.setText("购物满"+content.shoppingTotalMoney+"抵扣"+content.cutMoney+"元券");
        holder.endingDate.setText("截止日期:"+content.finishDate);
        return view;
    }

    public class ViewHolder {
        private RoundImageView img;
        private TextView name, endingDate;

        /**
         * Tagging the view here is what lets getView find this holder again when the row is
         * reused.
         */
        public ViewHolder(View view) {
            img = view.findViewById(R.id.img);
            name = view.findViewById(R.id.name);
            endingDate = view.findViewById(R.id.ending_dates);
            view.setTag(this);
        }
    }
}
