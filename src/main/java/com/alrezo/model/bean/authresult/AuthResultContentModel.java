/*
 * Holds one authentication entry for a member: its id, names, flag, fee amount, a charge switch,
 * the member's auth and payment states and the time the auth was completed. The only derived value
 * is getAuthFinishDate, which cuts the date part from the stored time string. Every other accessor
 * stores or returns its field unchanged.
 */
package com.alrezo.model.bean.authresult;

import java.io.Serializable;

public class AuthResultContentModel implements Serializable {
    private int authID;//主键ID
    private String authName;//认证名称
    private String moduleName;//模块名称
    private String authFlag;//认证标识
    /**
     * A float amount with about seven significant digits, so values are approximate beyond that
     * precision.
     */
    private float authMoney;//收费金额
    /**
     * This and the two state fields are plain ints; the setters accept any value and nothing here
     * checks them.
     */
    private int isShouFei;//是否收费
    private int authState;//该会员认证状态
    private int payState;//该会员认证的付款状态
    /**
     * Read directly by getAuthFinishDatetime and split by getAuthFinishDate, which throws
     * NullPointerException while this is still null.
     */
    private String authFinishDatetime;//认证通过时间

    public String getAuthFinishDatetime() {
        return authFinishDatetime;
    }

    // Date part of "date time"; returned unchanged if not in that form
    public String getAuthFinishDate() {
        // Splits on a single space and keeps the first part only when there are exactly two parts:
        // "x y" gives "x", but "x  y" splits into three parts and "x y z" into three, so both come
        // back unchanged. A trailing space is dropped by split, so "x " yields one part and is
        // returned as "x ", while a leading space in " x" yields ["", "x"] and returns "".
        return authFinishDatetime.split(" ").length == 2 ? authFinishDatetime.split(" ")[0] : authFinishDatetime;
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
        // Prints the raw time string, not the date-only form from getAuthFinishDate.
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
