/*
 * Serializable carrier for group request data: lists of accepted and declined group IDs, a single
 * group ID and name, and separate lists of user IDs and apply reasons. The constructor creates all
 * four lists empty, so their getters return non-null values until a setter passes null. GroudID
 * and GroudName stay null until set. Nothing in the class links entries across the lists by
 * position.
 */
package com.alrezo.tornado.model.bean.imData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ApplyGroudrequestEvent implements Serializable {
        private List<String> acceptedGroudID;
        private List<String> declinedGroudID;
        private String GroudID;
    private String GroudName;
        private List<String> userIDs;
    private List<String> applyReason;

    public ApplyGroudrequestEvent() {
        this.acceptedGroudID = new ArrayList<>();
        this.declinedGroudID = new ArrayList<>();
        this.userIDs = new ArrayList<>();
        this.applyReason = new ArrayList<>();
    }

    public List<String> getAcceptedGroudID() {
        return acceptedGroudID;
    }

    /**
     * Stores the given list reference directly, so later changes made through the caller's list
     * show up here.
     */
    public void setAcceptedGroudID(List<String> acceptedUserID) {
        this.acceptedGroudID = acceptedUserID;
    }

    public List<String> getDeclinedGroudID() {
        return declinedGroudID;
    }

    public void setDeclinedGroudID(List<String> declinedUserID) {
        this.declinedGroudID = declinedUserID;
    }

    public String getGroudID() {
        return GroudID;
    }

    /**
     * The field and the parameter differ only in the case of their first letter, so this plain
     * assignment reaches the field without needing "this".
     */
    public void setGroudID(String groudID) {
        GroudID = groudID;
    }

    public String getGroudName() {
        return GroudName;
    }

    public void setGroudName(String groudName) {
        GroudName = groudName;
    }

    public List<String> getApplyReason() {
        return applyReason;
    }

    public void setApplyReason(List<String> applyReason) {
        this.applyReason = applyReason;
    }

    public List<String> getUserIDs() {
        return userIDs;
    }

    public void setUserIDs(List<String> userIDs) {
        this.userIDs = userIDs;
    }

    /**
     * Unset string fields print as the text "null", and the lists print through their own
     * toString.
     */
    @Override
    public String toString() {
        return "ApplyGroudrequestEvent{" +
                "acceptedGroudID=" + acceptedGroudID +
                ", declinedGroudID=" + declinedGroudID +
                ", GroudID='" + GroudID + '\'' +
                ", GroudName='" + GroudName + '\'' +
                ", userIDs=" + userIDs +
                ", applyReason=" + applyReason +
                '}';
    }
}
