/*
 * Describes the other party of a one-to-one chat: a chat type code plus that user's ID, name and
 * portrait string. There is only the default constructor, so chatType starts at 0 and the strings
 * at null until they are set.
 */
package com.alrezo.eventbus;

public class SingleChatEvent {

    private int chatType;

    private String toChatUserID;

    private String toChatUserName;

    private String toChatUserPortrait;

    @Override
    public String toString() {
        // Unlike the name and portrait, toChatUserID is printed without quotes, so a null ID and
        // the string null look the same in the output.
        return "SingleChatEvent{" +
                "chatType=" + chatType +
                ", toChatUserID=" + toChatUserID +
                ", toChatUserName='" + toChatUserName + '\'' +
                ", toChatUserPortrait='" + toChatUserPortrait + '\'' +
                '}';
    }

    public int getChatType() {
        return chatType;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public String getToChatUserID() {
        return toChatUserID;
    }

    public void setToChatUserID(String toChatUserID) {
        this.toChatUserID = toChatUserID;
    }

    public String getToChatUserName() {
        return toChatUserName;
    }

    public void setToChatUserName(String toChatUserName) {
        this.toChatUserName = toChatUserName;
    }

    public String getToChatUserPortrait() {
        return toChatUserPortrait;
    }

    public void setToChatUserPortrait(String toChatUserPortrait) {
        this.toChatUserPortrait = toChatUserPortrait;
    }
}
