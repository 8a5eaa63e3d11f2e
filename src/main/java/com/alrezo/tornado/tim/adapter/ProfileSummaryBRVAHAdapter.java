/*
 * Binds ProfileSummary items into rows of a BaseQuickAdapter. The caller supplies the row layout
 * and the data list. Each row shows an avatar and a name.
 */
package com.alrezo.tornado.tim.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.old.library.adapter.base.BaseQuickAdapter;
import com.chad.old.library.adapter.base.BaseViewHolder;
import com.alrezo.tornado.R;
import com.alrezo.tornado.tim.model.ProfileSummary;

import java.util.List;

public class ProfileSummaryBRVAHAdapter extends BaseQuickAdapter<ProfileSummary, BaseViewHolder> {

    public ProfileSummaryBRVAHAdapter(int layout, List<ProfileSummary> data) {
        super(layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProfileSummary item) {
        // When the avatar URL is empty, the item's local drawable resource is loaded instead. This
        // means an item without a URL still gets an image.
        Glide.with(mContext).load(TextUtils.isEmpty(item.getAvatarUrl())?item.getAvatarRes():item.getAvatarUrl()).into((ImageView) helper.getView(R.id.avatar));
        helper.setText(R.id.name,item.getName());
    }
}
