/*
 * Renders share-target conversations as image-plus-text cells. A ShareMoreConversation entry shows
 * its bundled image resource in the share image view. Any other conversation shows its avatar in
 * the regular image view. For non-friends whose profile is available, the title and picture are
 * taken from that profile instead.
 */
package com.alrezo.tornado.ui.main.home.sixCgoods.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.old.library.adapter.base.BaseQuickAdapter;
import com.chad.old.library.adapter.base.BaseViewHolder;
import com.alrezo.tornado.R;
import com.alrezo.tornado.tim.model.Conversation;
import com.alrezo.tornado.tim.model.FriendshipInfo;
import com.alrezo.tornado.tim.model.ShareMoreConversation;
import com.tencent.TIMUserProfile;

public class ShareUserAdapter extends BaseQuickAdapter<Conversation, BaseViewHolder> {
    public ShareUserAdapter() {
        super(R.layout.item_image_text_margin);
    }

    @Override
    protected void convert(BaseViewHolder helper, Conversation item) {
        // The two branches toggle image_view_share and image_view in opposite ways, so a reused
        // holder never keeps the other branch's visibility.
        if (item instanceof ShareMoreConversation) {
            helper.setGone(R.id.image_view_share, true);
            helper.setGone(R.id.image_view, false);
            helper.setText(R.id.text_view, item.getName());

            Glide.with(mContext).load(item.getAvatarRes()).into((ImageView) helper.getView(R.id.image_view_share));
        } else {
            helper.setGone(R.id.image_view_share, false);
            helper.setGone(R.id.image_view, true);
            helper.setText(R.id.text_view, item.getName());

            // An empty avatar string falls back to the conversation's resource image.
            Glide.with(mContext).
                    load(TextUtils.isEmpty(item.getAvatar()) ? item.getAvatarRes() : item.getAvatar())
                    .into((ImageView) helper.getView(R.id.image_view));

            if (!FriendshipInfo.getInstance().isFriend(item.getIdentify())) {
                TIMUserProfile timUserProfile = item.getTIMUserProfile();
                if (timUserProfile != null) {
                    String titleStr;
                    // Title priority is remark, then nickname, then the raw identifier; a profile
                    // with no remark but a nickname set shows the nickname.
                    if (!TextUtils.isEmpty(timUserProfile.getRemark())) {
                        titleStr = timUserProfile.getRemark();
                    } else if (!TextUtils.isEmpty(timUserProfile.getNickName())) {
                        titleStr = timUserProfile.getNickName();
                    } else {
                        titleStr = timUserProfile.getIdentifier();
                    }

                    Glide.with(mContext).
                            load(TextUtils.isEmpty(timUserProfile.getFaceUrl()) ? item.getAvatarRes() : timUserProfile.getFaceUrl())
                            .into((ImageView) helper.getView(R.id.image_view));
                    helper.setText(R.id.text_view, titleStr);
                    // Requests a relayout so the cell resizes to the replaced title text.
                    helper.getView(R.id.text_view).requestLayout();
                }
            }
        }
    }
}
