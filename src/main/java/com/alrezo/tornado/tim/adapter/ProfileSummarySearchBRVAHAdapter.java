/*
 * Binds user records from a search result into item_profile_summary rows. Each row shows an avatar
 * image and a display name, with a fallback for each.
 */
package com.alrezo.tornado.tim.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.old.library.adapter.base.BaseQuickAdapter;
import com.chad.old.library.adapter.base.BaseViewHolder;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.TIMUserModel;

public class ProfileSummarySearchBRVAHAdapter extends BaseQuickAdapter<TIMUserModel.ContentBean, BaseViewHolder> {

    public ProfileSummarySearchBRVAHAdapter() {
        super(R.layout.item_profile_summary);
    }

    @Override
    protected void convert(BaseViewHolder helper, TIMUserModel.ContentBean item) {
        // The placeholder is shown while the user's image is loading.
        Glide.with(mContext)
                .load(item.getUserImage())
                .apply(new RequestOptions().placeholder(R.drawable.head_other))
                .into((ImageView) helper.getView(R.id.avatar));
        // When the user name is empty, the phone number is shown instead, so the row never has a
        // blank label.
        helper.setText(R.id.name, TextUtils.isEmpty(item.getUserName())?item.getUserPhone():item.getUserName());
    }
}
