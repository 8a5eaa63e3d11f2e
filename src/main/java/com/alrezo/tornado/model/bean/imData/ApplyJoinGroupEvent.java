/*
 * Serializable pair of an applying user ID and a group ID, both strings that stay null until set,
 * with no equality override.
 */
package com.alrezo.tornado.model.bean.imData;

import java.io.Serializable;

public class ApplyJoinGroupEvent implements Serializable {
    private String applyUserID;
    private String GroudID;
    public ApplyJoinGroupEvent() {
    }

    public String getGroudID() {
        return GroudID;
    }

    /**
     * Field and parameter names differ only by case, so the plain assignment writes the field.
     */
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
