package com.alrezo.tornado.tim.model;

import android.content.Context;
import android.text.TextUtils;

import com.alrezo.tornado.R;
import com.alrezo.tornado.tim.ui.ChatActivity;
import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMMessage;

import java.util.List;

/**
 * A one-to-one or group conversation of the IM service.
 */
public class NormalConversation extends Conversation {

    private final transient TIMConversation conversation;

    public NormalConversation(TIMConversation conversation) {
        this.conversation = conversation;
        this.type = conversation.getType();
        this.identify = conversation.getPeer();
        // getName reads type and identify, so they are set first. The name is fixed here, so it
        // falls back to the nickname or id if the friend or group lists are not loaded yet.
        this.name = getName();
    }

    @Override
    public String getAvatar() {
        if (type == TIMConversationType.Group) {
            // Empty when no group detail is known.
            return getTIMGroupDetailInfo() == null ? "" : getTIMGroupDetailInfo().getFaceUrl();
        }
        // A friend's avatar is preferred over the user profile's.
        FriendProfile friend = FriendshipInfo.getInstance().getProfile(identify);
        if (friend != null) return friend.getAvatarUrl();
        return getTIMUserProfile() == null ? "" : getTIMUserProfile().getFaceUrl();
    }

    @Override
    public int getAvatarRes() {
        return R.drawable.head_other;
    }

    @Override
    public long getUnreadNum() {
        return conversation.getUnreadMessageNum();
    }

    private TIMMessage getLastMessage() {
        // Only the newest message is fetched. With none, the summary is "" and the time is 0.
        List<TIMMessage> last = conversation.getLastMsgs(1);
        return last == null || last.isEmpty() ? null : last.get(0);
    }

    @Override
    public String getLastMessageSummary() {
        Message message = MessageFactory.getMessage(getLastMessage());
        return message == null ? "" : message.getSummary();
    }

    @Override
    public long getLastMessageTime() {
        TIMMessage message = getLastMessage();
        return message == null ? 0 : message.timestamp();
    }

    @Override
    public void navToDetail(Context context) {
        ChatActivity.navToChat(context, identify, type);
    }

    /**
     * A friend's remark or name, else the user's nickname; a group's name; else the id.
     */
    @Override
    public String getName() {
        if (type == TIMConversationType.Group) {
            return GroupInfo.getInstance().getGroupName(identify);
        }
        FriendProfile friend = FriendshipInfo.getInstance().getProfile(identify);
        if (friend != null) return friend.getName();
        if (getTIMUserProfile() != null && !TextUtils.isEmpty(getTIMUserProfile().getNickName())) {
            return getTIMUserProfile().getNickName();
        }
        return identify;
    }

    @Override
    public void readAllMessage() {
        conversation.setReadMessage(null, null);
    }
}
