// Stand-in for the IM SDK (com.raldazo.im, not served by any registry): a plain local stand-in that
// lets the app run without an IM server; the local state of one conversation.
package com.raldazo.im.model;

public class ConversationInfo {

    private Conversation mConversation;
    private String mName;
    private String mDisplayName;
    private String mPortrait;
    private String mDraft;
    private boolean mIsTop;
    private boolean mIsMute;
    private long mSortTime;

    public Conversation getConversation() {
        return mConversation;
    }

    public String getName() {
        return mName;
    }

    public String getDisplayName() {
        return mDisplayName;
    }

    public String getPortrait() {
        return mPortrait;
    }

    public String getDraft() {
        return mDraft;
    }

    public boolean isTop() {
        return mIsTop;
    }

    public boolean isMute() {
        return mIsMute;
    }

    public long getSortTime() {
        return mSortTime;
    }
}
