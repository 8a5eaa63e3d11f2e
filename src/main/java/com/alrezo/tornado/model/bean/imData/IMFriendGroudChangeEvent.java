/*
 * Serializable wrapper that combines one FriendrequestEvent and one ApplyGroudrequestEvent. The
 * constructor creates both of them empty, so a fresh instance can be followed down to their inner
 * lists without null checks. toString chains into both nested toString methods.
 */
package com.alrezo.tornado.model.bean.imData;

import java.io.Serializable;

public class IMFriendGroudChangeEvent implements Serializable {
    /**
     * Public constant key string whose value matches its own name; nothing in this class reads it.
     */
    public static final String IMFRIENDGROUDCHANGEEVENT_SP_KEY = "IMFRIENDGROUDCHANGEEVENT_SP_KEY";
    private FriendrequestEvent friendrequestEvent;
    private ApplyGroudrequestEvent applyGroudrequestEvent;
    public IMFriendGroudChangeEvent() {
        this.friendrequestEvent = new FriendrequestEvent();
        this.applyGroudrequestEvent = new ApplyGroudrequestEvent();
    }

    public FriendrequestEvent getFriendrequestEvent() {
        return friendrequestEvent;
    }

    public void setFriendrequestEvent(FriendrequestEvent friendrequestEvent) {
        this.friendrequestEvent = friendrequestEvent;
    }

    public ApplyGroudrequestEvent getApplyGroudrequestEvent() {
        return applyGroudrequestEvent;
    }

    public void setApplyGroudrequestEvent(ApplyGroudrequestEvent applyGroudrequestEvent) {
        this.applyGroudrequestEvent = applyGroudrequestEvent;
    }

    @Override
    public String toString() {
        return "IMFriendGroudChangeEvent{" +
                "friendrequestEvent=" + friendrequestEvent +
                ", applyGroudrequestEvent=" + applyGroudrequestEvent +
                '}';
    }
}
