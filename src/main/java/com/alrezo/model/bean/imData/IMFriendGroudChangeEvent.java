/*
 * Bundles the friend-request and group-application states into one serializable object. It creates
 * an empty instance of each at construction, so both getters return non-null until a setter passes
 * null.
 */
package com.alrezo.model.bean.imData;

import java.io.Serializable;

public class IMFriendGroudChangeEvent implements Serializable {
    /**
     * A public fixed key whose value is identical to the constant's own name.
     */
    public static final String IMFRIENDGROUDCHANGEEVENT_SP_KEY = "IMFRIENDGROUDCHANGEEVENT_SP_KEY";

    private FriendrequestEvent friendrequestEvent = new FriendrequestEvent();
    private ApplyGroudrequestEvent applyGroudrequestEvent = new ApplyGroudrequestEvent();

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
        // Nests the toString output of both parts, so a fresh instance prints their empty lists.
        return "IMFriendGroudChangeEvent{" +
                "friendrequestEvent=" + friendrequestEvent +
                ", applyGroudrequestEvent=" + applyGroudrequestEvent +
                '}';
    }
}
