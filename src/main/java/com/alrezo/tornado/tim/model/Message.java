package com.alrezo.tornado.tim.model;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrezo.tornado.tim.adapter.ChatAdapter;
import com.alrezo.tornado.tim.adapter.ChatBRVAHAdapter;
import com.chad.old.library.adapter.base.entity.MultiItemEntity;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageStatus;

/**
 * One message of a chat: wraps the IM message and keeps what the list shows beside it (whether a
 * time header goes above it, the text of a failed send).
 */
public abstract class Message implements MultiItemEntity {

    /**
     * Messages more than this many seconds apart get a time header.
     */
    private static final long TIME_GAP = 300;

    /**
     * transient, so it is left out when the object is serialized.
     */
    protected transient TIMMessage message;

    /**
     * False until setHasTime is called.
     */
    private boolean hasTime;

    /**
     * Why sending failed, shown under the message.
     */
    private String desc;

    /**
     * State that a list keeps on the row of the message: the sender's avatar once looked up, the
     * voice-to-text state (0 plain, -1 converting, 1 folded, 2 shown) and whether the room that
     * the message is about is followed (0 not followed).
     */
    public transient String localUserAvatar;
    public transient int localToTextState;
    public transient int localFollowState;

    public TIMMessage getMessage() {
        return message;
    }

    public abstract String getSummary();

    /**
     * Saves the message's file for the user; messages without a file have nothing to save.
     */
    public void save() {
    }

    /**
     * Draws the message into a chat row: the summary as text in the bubble, with the send state.
     */
    public void showMessage(ChatAdapter.ViewHolder viewHolder, Context context) {
        // A revoked message ends here. clearView runs only for shown messages, and it hides the
        // system line a reused row may still show.
        if (checkRevoke(viewHolder)) return;
        clearView(viewHolder);
        TextView text = new TextView(context);
        text.setText(getSummary());
        getBubbleView(viewHolder).addView(text);
        showStatus(viewHolder);
    }

    @Override
    public int getItemType() {
        // Outgoing and incoming rows use different layouts.
        return isSelf() ? ChatBRVAHAdapter.CHAT_TYPE_OUTGOING_MESSAGE : ChatBRVAHAdapter.CHAT_TYPE_INCOMING_MESSAGE;
    }

    public String getSender() {
        return message.getSender();
    }

    public boolean isSelf() {
        return message.isSelf();
    }

    public boolean isSendFail() {
        return message.status() == TIMMessageStatus.SendFail;
    }

    /**
     * Deletes the message from the local store.
     */
    public void remove() {
        message.remove();
    }

    /**
     * Decides the time header against the message shown before this one (null: this is the first).
     */
    public void setHasTime(TIMMessage previous) {
        hasTime = getHasTime(previous);
    }

    public boolean getHasTime() {
        return hasTime;
    }

    /**
     * True when there is no previous message or it is more than five minutes older.
     */
    public boolean getHasTime(TIMMessage previous) {
        // Timestamps are in seconds. Messages at 12:00:00 and 12:05:00 are 300 apart and get no
        // header; at 12:05:01 they get one.
        return previous == null || message.timestamp() - previous.timestamp() > TIME_GAP;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * The summary of a revoked message, or null if the message was not revoked.
     */
    protected String getRevokeSummary() {
        if (message.status() != TIMMessageStatus.HasRevoked) {
            return null;
        }
        // Revoked text differs by side: "你撤回了一条消息" for the user's own message, "对方撤回了一条消息" for the
        // peer's.
        return isSelf() ? "你撤回了一条消息" : "对方撤回了一条消息";
    }

    /**
     * Shows a revoked message as a system line; true if the message was revoked.
     */
    protected boolean checkRevoke(ChatAdapter.ViewHolder viewHolder) {
        String summary = getRevokeSummary();
        if (summary == null) {
            return false;
        }
        viewHolder.leftPanel.setVisibility(View.GONE);
        viewHolder.rightPanel.setVisibility(View.GONE);
        viewHolder.systemMessage.setVisibility(View.VISIBLE);
        viewHolder.systemMessage.setText(summary);
        return true;
    }

    /**
     * Shows the panel of this message's side and empties its bubble.
     */
    protected void clearView(ChatAdapter.ViewHolder viewHolder) {
        viewHolder.systemMessage.setVisibility(View.GONE);
        viewHolder.leftPanel.setVisibility(isSelf() ? View.GONE : View.VISIBLE);
        viewHolder.rightPanel.setVisibility(isSelf() ? View.VISIBLE : View.GONE);
        getBubbleView(viewHolder).removeAllViews();
        // Drops a click handler that a previous message set on this reused bubble.
        getBubbleView(viewHolder).setOnClickListener(null);
    }

    protected RelativeLayout getBubbleView(ChatAdapter.ViewHolder viewHolder) {
        return isSelf() ? viewHolder.rightMessage : viewHolder.leftMessage;
    }

    /**
     * Shows the sending spinner or the failure mark of a sent message.
     */
    protected void showStatus(ChatAdapter.ViewHolder viewHolder) {
        TIMMessageStatus status = message.status();
        // Both marks are set every time, so a reused row loses the marks of its previous message.
        viewHolder.sending.setVisibility(status == TIMMessageStatus.Sending ? View.VISIBLE : View.GONE);
        viewHolder.error.setVisibility(status == TIMMessageStatus.SendFail ? View.VISIBLE : View.GONE);
    }
}
