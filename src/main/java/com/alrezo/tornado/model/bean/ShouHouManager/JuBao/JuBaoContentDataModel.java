/*
 * Holds one JuBao content record as a plain mutable bean with seventeen fields. Each field has a
 * getter and a setter that store or return the value unchanged, with no validation, derived values
 * or calls between members. JuBaoContentModel groups these records into its two lists. Because the
 * class is Serializable, the whole record can be written out. Int fields start at 0 and String
 * fields at null until a setter runs.
 */
package com.alrezo.tornado.model.bean.ShouHouManager.JuBao;

import java.io.Serializable;

public class JuBaoContentDataModel implements Serializable {

    /**
     * Because each ID here is a primitive int, an unset ID reads as 0, so a 0 cannot be told apart
     * from an ID that was never supplied.
     */
    private int refKeyID;
    private int refTypeID;
    private String userImage;
    private String userName;
    /**
     * state accepts any int; no allowed set of values is enforced here.
     */
    private int state;
    private String refStrID;
    private int userGender;
    /**
     * createtime is kept as raw text with no parsing, so its format is whatever the setter was
     * given.
     */
    private String createtime;
    /**
     * addJiFen and cutJiFen are two independent ints; the class neither nets one against the other
     * nor rejects negative values.
     */
    private int addJiFen;
    private int cutJiFen;
    private int toUserID;
    private int toMerchantID;
    private int keyID;
    private int userID;
    private int teacherID;
    private String url;
    private String content;

    /**
     * Like every setter here, this overwrites the field with no checks, so a later call simply
     * replaces an earlier value.
     */
    public void setKeyID(int keyID) {
        this.keyID = keyID;
    }

    public int getKeyID() {
        return keyID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public int getUserID() {
        return userID;
    }

    public void setToUserID(int toUserID) {
        this.toUserID = toUserID;
    }

    public int getToUserID() {
        return toUserID;
    }

    public void setToMerchantID(int toMerchantID) {
        this.toMerchantID = toMerchantID;
    }

    public int getToMerchantID() {
        return toMerchantID;
    }

    public void setRefTypeID(int refTypeID) {
        this.refTypeID = refTypeID;
    }

    public int getRefTypeID() {
        return refTypeID;
    }

    public void setRefKeyID(int refKeyID) {
        this.refKeyID = refKeyID;
    }

    public int getRefKeyID() {
        return refKeyID;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setCutJiFen(int cutJiFen) {
        this.cutJiFen = cutJiFen;
    }

    public int getCutJiFen() {
        return cutJiFen;
    }

    public void setAddJiFen(int addJiFen) {
        this.addJiFen = addJiFen;
    }

    public int getAddJiFen() {
        return addJiFen;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setRefStrID(String refStrID) {
        this.refStrID = refStrID;
    }

    public String getRefStrID() {
        return refStrID;
    }
    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }
    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserGender(int userGender) {
        this.userGender = userGender;
    }

    public int getUserGender() {
        return userGender;
    }
    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setTeacherID(int teacherID) {
        this.teacherID = teacherID;
    }

    public int getTeacherID() {
        return teacherID;
    }
}
