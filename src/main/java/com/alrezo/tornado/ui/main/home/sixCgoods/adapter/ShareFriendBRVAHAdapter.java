/*
 * Fills a simple list row with a friend's name and avatar, using the platform's title and icon ids
 * inside the md_simplelist_item layout; Glide loads the avatar URL asynchronously into the icon
 * view.
 */
package com.alrezo.tornado.ui.main.home.sixCgoods.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.old.library.adapter.base.BaseQuickAdapter;
import com.chad.old.library.adapter.base.BaseViewHolder;
import com.alrezo.tornado.R;
import com.alrezo.tornado.tim.model.FriendProfile;

public class ShareFriendBRVAHAdapter extends BaseQuickAdapter<FriendProfile, BaseViewHolder> {
    public ShareFriendBRVAHAdapter() {
        super(R.layout.md_simplelist_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendProfile item) {
        helper.setText(android.R.id.title, item.getName());
        Glide.with(this.mContext).load(item.getAvatarUrl()).into((ImageView) helper.getView(android.R.id.icon));
    }
}
