/*
 * Groups the state of applications to join a group: the group's ID and name, the applicant user
 * IDs, their reasons, and the IDs recorded as accepted or declined. The four lists start empty and
 * are handed out and replaced by reference, so a caller editing a returned list edits this object.
 */
package com.alrezo.model.bean.imData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 加群申请列表
 */

public class ApplyGroudrequestEvent implements Serializable {

    private List<String> acceptedGroudID = new ArrayList<>();
    private List<String> declinedGroudID = new ArrayList<>();
    private String GroudID;//群id
    private String GroudName;//群名称
    private List<String> userIDs = new ArrayList<>();
    /**
     * applyReason is kept apart from userIDs with no link between them; nothing here keeps the two
     * lists the same length or in the same order.
     */
    private List<String> applyReason = new ArrayList<>();
    public List<String> getAcceptedGroudID() {
        return acceptedGroudID;
    }

    /**
     * The parameter name differs from the field, but the value is stored in acceptedGroudID; the
     * declined setter below does the same with declinedGroudID.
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
