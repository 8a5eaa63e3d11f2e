/*
 * Carries one auth result as a Serializable bean with an ID, names, a flag, an amount, three int
 * state values, a finish time string and a failure message. Accessors pass values straight
 * through, except getAuthFinishDate, which derives a shorter string from the stored finish time
 * without changing it.
 */
package com.alrezo.tornado.model.bean.authresult;

import java.io.Serializable;

public class AuthResultContentModel implements Serializable {

    private int authID;
    private String authName;
    private String moduleName;
    private String authFlag;
    /**
     * authMoney is a float, so amounts are approximate; isShouFei, authState and payState are
     * plain ints with no allowed set enforced.
     */
    private float authMoney;
    private int isShouFei;
    private int authState;
    private int payState;
    private String authFinishDatetime;
    private String failMsg;

    public String getFailMsg() {
        return failMsg;
    }

    public void setFailMsg(String failMsg) {
        this.failMsg = failMsg;
    }

    public String getAuthFinishDatetime() {
        return authFinishDatetime;
    }

    // Date part only, when the value is "date time"
    public String getAuthFinishDate() {
        // The value is split on a single space. "x y" gives two parts and returns "x". "x y z" or
        // "x  y" (two spaces) give three parts and return the whole value. A leading space, as in
        // " y", splits into an empty first part and returns "".
        if(authFinishDatetime != null && authFinishDatetime.split(" ").length == 2)
            return authFinishDatetime.split(" ")[0];
        // Null, values with no space, and any other part count fall through here unchanged; a
        // trailing space is dropped by split, so "x " has one part and is returned as is.
        return authFinishDatetime;
    }

    public void setAuthFinishDatetime(String authFinishDatetime) {
        this.authFinishDatetime = authFinishDatetime;
    }

    public int getAuthID() {
        return authID;
    }

    public void setAuthID(int authID) {
        this.authID = authID;
    }

    public String getAuthName() {
        return authName;
    }

    public void setAuthName(String authName) {
        this.authName = authName;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getAuthFlag() {
        return authFlag;
    }

    public void setAuthFlag(String authFlag) {
        this.authFlag = authFlag;
    }

    public float getAuthMoney() {
        return authMoney;
    }

    public void setAuthMoney(float authMoney) {
        this.authMoney = authMoney;
    }

    public int getIsShouFei() {
        return isShouFei;
    }

    public void setIsShouFei(int isShouFei) {
        this.isShouFei = isShouFei;
    }

    public int getAuthState() {
        return authState;
    }

    public void setAuthState(int authState) {
        this.authState = authState;
    }

    public int getPayState() {
        return payState;
    }

    public void setPayState(int payState) {
        this.payState = payState;
    }

    @Override
    public String toString() {
        // failMsg is not part of this text, so a logged result shows its states but not the
        // message.
        return "AuthResultContentModel{" +
                "authID=" + authID +
                ", authName='" + authName + '\'' +
                ", moduleName='" + moduleName + '\'' +
                ", authFlag='" + authFlag + '\'' +
                ", authMoney=" + authMoney +
                ", isShouFei=" + isShouFei +
                ", authState=" + authState +
                ", payState=" + payState +
                ", authFinishDatetime='" + authFinishDatetime + '\'' +
                '}';
    }
}
