/*
 * Serializable holder of three string lists: user IDs, accepted user IDs and declined user IDs.
 * The constructor makes each one empty, so a fresh instance never returns null from these getters.
 * Setters replace a whole list by reference, and getters expose the live lists.
 * IMFriendGroudChangeEvent nests one instance of this class.
 */
package com.alrezo.tornado.model.bean.imData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FriendrequestEvent implements Serializable {
    private List<String> userIDs;
    private List<String> acceptedUserID;

    private List<String> declinedUserID;

    public FriendrequestEvent() {
        this.userIDs = new ArrayList<>();
        this.acceptedUserID = new ArrayList<>();
        this.declinedUserID = new ArrayList<>();
    }

    public List<String> getAcceptedUserID() {
        return acceptedUserID;
    }

    /**
     * Keeps the caller's list itself; a null argument makes getAcceptedUserID return null
     * afterward.
     */
    public void setAcceptedUserID(List<String> acceptedUserID) {
        this.acceptedUserID = acceptedUserID;
    }

    public List<String> getDeclinedUserID() {
        return declinedUserID;
    }

    public void setDeclinedUserID(List<String> declinedUserID) {
        this.declinedUserID = declinedUserID;
    }

    public List<String> getUserIDs() {
        return userIDs;
    }

    public void setUserIDs(List<String> userIDs) {
        this.userIDs = userIDs;
    }

    @Override
    public String toString() {
        return "FriendrequestEvent{" +
                "userIDs=" + userIDs +
                ", acceptedUserID=" + acceptedUserID +
                ", declinedUserID=" + declinedUserID +
                '}';
    }
}
