/*
 * Holds three independent lists of user IDs for friend requests: those applying, those accepted
 * and those declined. Each starts as an empty list, and the getters return the stored list itself,
 * so changes made through a returned list show up here.
 */
package com.alrezo.model.bean.imData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 *好友申请列表
 */

public class FriendrequestEvent implements Serializable {
    private List<String> userIDs = new ArrayList<>();
    private List<String> acceptedUserID = new ArrayList<>();
    private List<String> declinedUserID = new ArrayList<>();

    public List<String> getAcceptedUserID() {
        return acceptedUserID;
    }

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

    /**
     * A null argument replaces the empty default, after which getUserIDs returns null and toString
     * prints 'userIDs=null'.
     */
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
