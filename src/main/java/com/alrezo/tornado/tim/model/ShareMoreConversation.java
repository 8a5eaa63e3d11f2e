package com.alrezo.tornado.tim.model;

import android.content.Context;

import com.alrezo.tornado.R;

/**
 * The "more" entry at the end of the share dialog's recent conversations: it stands for the
 * whole friend list, which the dialog offers when the entry is tapped.
 */
public class ShareMoreConversation extends Conversation {

    public ShareMoreConversation() {
        // An empty id: this entry stands for no single peer.
        this.identify = "";
        this.name = "更多";
    }

    @Override
    public int getAvatarRes() {
        return R.drawable.icon_more_share;
    }

    @Override
    public long getUnreadNum() {
        return 0;
    }

    @Override
    public String getLastMessageSummary() {
        return "";
    }

    @Override
    public long getLastMessageTime() {
        return 0;
    }

    @Override
    public void navToDetail(Context context) {
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void readAllMessage() {
    }
}
