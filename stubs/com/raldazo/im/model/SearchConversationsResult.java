/*
 * Holds a matched count and a conversation info in plain fields with unchecked setters.
 */
package com.raldazo.im.model;

/**
 * 搜索会话的结果。
 */
public class SearchConversationsResult {

    private int mMatchedCount;
    private ConversationInfo mConversationInfo;

    /**
     * 匹配的消息个数。
     *
     * @return 返回匹配的消息个数。
     */
    public int getMatchedCount() {
        return mMatchedCount;
    }

    /**
     * 设置匹配的消息个数。
     *
     * @param mMatchedCount 匹配的消息个数。
     */
    public void setMatchedCount(int mMatchedCount) {
        this.mMatchedCount = mMatchedCount;
    }

    /**
     * 附带的会话信息。
     *
     * @return 返回会话信息。
     */
    public ConversationInfo getConversationInfo() {
        return mConversationInfo;
    }

    /**
     * 附带的会话信息。
     *
     * @param mConversationInfo 会话信息。
     */
    public void setConversationInfo(ConversationInfo mConversationInfo) {
        this.mConversationInfo = mConversationInfo;
    }
}
