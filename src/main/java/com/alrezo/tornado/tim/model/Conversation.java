/*
 * Abstract base for one entry in a conversation list: subclasses supply the name, avatar resource,
 * unread count, last message summary and time, how to open the detail screen, and how to mark
 * everything read. Equality and hashing are keyed on the identify and type pair. Natural ordering
 * sorts by last message time, newest first. A user profile and group details can be attached from
 * outside and read back later.
 */
package com.alrezo.tornado.tim.model;

import android.content.Context;
import android.text.SpannableStringBuilder;

import com.tencent.TIMConversationType;
import com.tencent.TIMGroupDetailInfo;
import com.tencent.TIMUserProfile;

/**
 * 会话的基本信息，子类扩展这些信息
 *
 */
public abstract class Conversation implements Comparable<Conversation> {

    /**
     * Public snapshot of row data; nothing in this class reads it, so subclasses or callers fill
     * and use it.
     */
    public LocalMessage localMessage;
    protected String name;
    protected String identify;
    protected TIMConversationType type;

    public String getAvatar() {
        return "";
    }

    public abstract int getAvatarRes();

    public abstract long getUnreadNum();

    public abstract String getLastMessageSummary();

    /**
     * Returns null unless a subclass overrides it, so callers must check for null before
     * preferring it over getLastMessageSummary.
     */
    public SpannableStringBuilder getLastMessageSummarySpannableString() {
        return null;
    }

    public abstract long getLastMessageTime();

    public abstract void navToDetail(Context context);

    public abstract String getName();

    public String getIdentify() {
        return identify;
    }

    public abstract void readAllMessage();

    /**
     * Two conversations match only when they are the same concrete class and share both identify
     * and type, so the same id under different types stays distinct.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Conversation that = (Conversation) o;

        if (!identify.equals(that.identify)) return false;
        return type == that.type;

    }

    @Override
    public int hashCode() {
        // If identify or type is null, the exception is caught and the identity hash is returned
        // instead.
        try {
            int result = identify.hashCode();
            result = 31 * result + type.hashCode();
            return result;
        } catch (Exception e) {
            return super.hashCode();
        }
    }

    /**
     * Orders newest first: with this at time 200 and another at 100, value is -100, so this
     * returns -1 and sorts before another.
     */
    @Override
    public int compareTo(Conversation another) {
        long value = another.getLastMessageTime() - getLastMessageTime();
        return value > 0 ? 1 : value < 0 ? -1 : 0;
    }

    public TIMConversationType getType() {
        return type;
    }

    /**
     * The profile and group detail are only filled through their setters, so both stay null until
     * a caller sets them.
     */
    private com.tencent.TIMUserProfile mTIMUserProfile;

    public TIMUserProfile getTIMUserProfile() {
        return mTIMUserProfile;
    }

    public void setTIMUserProfile(TIMUserProfile TIMUserProfile) {
        mTIMUserProfile = TIMUserProfile;
    }

    private TIMGroupDetailInfo mTIMGroupDetailInfo;

    public TIMGroupDetailInfo getTIMGroupDetailInfo() {
        return mTIMGroupDetailInfo;
    }

    public void setTIMGroupDetailInfo(TIMGroupDetailInfo TIMGroupDetailInfo) {
        mTIMGroupDetailInfo = TIMGroupDetailInfo;
    }

}
