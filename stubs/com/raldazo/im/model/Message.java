// Stand-in for the IM SDK (com.raldazo.im, not served by any registry): a plain local stand-in that
// lets the app run without an IM server; one message and its local state.
package com.raldazo.im.model;

public class Message {

    public enum MessageDirection {
        SEND,
        RECEIVE
    }

    public enum MessageState {
        UNKNOWN,
        SENDING,
        SENT,
        FAIL,
        UPLOADING
    }

    private Conversation mConversation;
    private String mContentType;
    private long mClientMsgNo;
    private String mMessageId;
    private MessageDirection mDirection;
    private MessageState mState;
    private boolean mHasRead;
    private long mTimestamp;
    private String mSenderUserId;
    private String mSenderName;
    private String mSenderPortrait;
    private MessageContent mContent;
    private String mLocalAttribute;

    public Conversation getConversation() {
        return mConversation;
    }

    public void setConversation(Conversation conversation) {
        mConversation = conversation;
    }

    public String getContentType() {
        return mContentType;
    }

    public void setContentType(String contentType) {
        mContentType = contentType;
    }

    public long getClientMsgNo() {
        return mClientMsgNo;
    }

    public void setClientMsgNo(long clientMsgNo) {
        mClientMsgNo = clientMsgNo;
    }

    public String getMessageId() {
        return mMessageId;
    }

    public MessageDirection getDirection() {
        return mDirection;
    }

    public void setDirection(MessageDirection direction) {
        mDirection = direction;
    }

    public MessageState getState() {
        return mState;
    }

    public void setState(MessageState state) {
        mState = state;
    }

    public boolean isHasRead() {
        return mHasRead;
    }

    public long getTimestamp() {
        return mTimestamp;
    }

    public void setTimestamp(long timestamp) {
        mTimestamp = timestamp;
    }

    public String getSenderUserId() {
        return mSenderUserId;
    }

    public void setSenderUserId(String senderUserId) {
        mSenderUserId = senderUserId;
    }

    public String getSenderName() {
        return mSenderName;
    }

    public String getSenderPortrait() {
        return mSenderPortrait;
    }

    public MessageContent getContent() {
        return mContent;
    }

    public void setContent(MessageContent content) {
        mContent = content;
    }

    /** App-defined local data, kept with the message as a string. */
    public String getLocalAttribute() {
        return mLocalAttribute;
    }

    public void setLocalAttribute(String localAttribute) {
        mLocalAttribute = localAttribute;
    }
}
