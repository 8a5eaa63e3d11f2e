package com.alrezo.tornado.tim.model;

/**
 * The signed-in IM user's id, held in memory; the offline dialog clears it on sign-out.
 */
public class UserInfo {

    /**
     * Created when the class loads, so getInstance needs no lock.
     */
    private static final UserInfo ourInstance = new UserInfo();

    private String id;

    public static UserInfo getInstance() {
        return ourInstance;
    }

    private UserInfo() {
    }

    public void setId(String id) {
        this.id = id;
    }
}
