// Stand-in for the IM SDK 3.x classes in package com.tencent (Tencent IM TIM* API, not served): a plain local
// stand-in that lets the code run without an IM backend; a conversation with a peer and the messages kept locally.
package com.tencent;

import java.util.ArrayList;
import java.util.List;

public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;
    final List<TIMMessage> messages = new ArrayList<>();

    public TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    public long getUnreadMessageNum() {
        // Always 0 in this stub, while the SDK counts the conversation's unread messages.
        return 0;
    }

    public void setReadMessage(TIMMessage lastRead, TIMCallBack cb) {
        if (cb != null) cb.onSuccess();
    }

    /**
     * Sending needs the IM backend: the message is kept in this conversation, marked failed, and the
     * callback gets the "IM service not available" error.
     */
    public void sendMessage(TIMMessage message, TIMValueCallBack<TIMMessage> cb) {
        message.failedIn(this);
        messages.add(message);
        if (cb != null) cb.onError(TIMFriendshipManager.ERR_NO_SERVICE, TIMFriendshipManager.NO_SERVICE);
    }

    /** The newest count messages, newest first. */
    public List<TIMMessage> getLastMsgs(long count) {
        List<TIMMessage> result = new ArrayList<>();
        for (int i = messages.size() - 1; i >= 0 && result.size() < count; i--) result.add(messages.get(i));
        return result;
    }
}
