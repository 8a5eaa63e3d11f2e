/*
 * Records a single request to join a group as two strings, the applicant's user ID and the target
 * group ID, both null until set; toString prints both in quotes.
 */
package com.alrezo.model.bean.imData;

import java.io.Serializable;

public class ApplyJoinGroupEvent implements Serializable {

    private String applyUserID;//用户ID
    private String GroudID;//群id

    public String getGroudID() {
        return GroudID;
    }

    public void setGroudID(String groudID) {
        GroudID = groudID;
    }

    public String getApplyUserID() {
        return applyUserID;
    }

    public void setApplyUserID(String applyUserID) {
        this.applyUserID = applyUserID;
    }

    @Override
    public String toString() {
        return "ApplyJoinGroupEvent{" +
                "applyUserID='" + applyUserID + '\'' +
                ", GroudID='" + GroudID + '\'' +
                '}';
    }
}
