package com.alrezo.tornado.model.bean;

import com.alrezo.tornado.model.BaseAbsModel;

/**
 * The users of a live course's chat room, as the live page of a course keeps them, and one message that a user
 * sends into a room (the ad auction's message tab): who sent it, with their avatar, and what.
 */
public class ChatRoomUserModel extends BaseAbsModel {
    private String name;
    private String content;
    /**
     * userID is an int and reads 0 until setUserID is called. name, content and userAvatarUrl stay
     * null until set.
     */
    private int userID;
    private String userAvatarUrl;

    public void setName(String name) {
        this.name = name;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public void setUserAvatarUrl(String userAvatarUrl) {
        this.userAvatarUrl = userAvatarUrl;
    }
}
