// Stand-in for the IM SDK (com.raldazo.im, not served by any registry): a plain local stand-in that
// lets the app run without an IM server; a conversation's type and id.
package com.raldazo.im.model;

public class Conversation {

    public enum ConversationType {
        UNKNOWN,
        PRIVATE,
        GROUP,
        CHATROOM,
        SYSTEM
    }

    private ConversationType mConversationType;
    private String mConversationId;

    public Conversation(ConversationType conversationType, String conversationId) {
        mConversationType = conversationType;
        mConversationId = conversationId;
    }

    public ConversationType getConversationType() {
        return mConversationType;
    }

    public String getConversationId() {
        return mConversationId;
    }
}
