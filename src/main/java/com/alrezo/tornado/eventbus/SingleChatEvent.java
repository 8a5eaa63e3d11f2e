/*
 * Describes the other party of a one-to-one chat by a chat type, their ID, nickname and avatar,
 * all filled through setters. With no constructor, the type starts at 0 and the strings start as
 * null until they are set.
 */
package com.alrezo.tornado.eventbus;

public class SingleChatEvent {

    private int chatType;
    private String toChatUserID;        // 聊天对象ID
    private String toChatUserName;      // 聊天对象昵称
    private String toChatUserPortrait;  // 聊天对象头像

    /**
     * The ID is printed without quotes while the name and portrait are quoted, so an unset ID
     * shows as null and an unset name as 'null'.
     */
    @Override
    public String toString() {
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
