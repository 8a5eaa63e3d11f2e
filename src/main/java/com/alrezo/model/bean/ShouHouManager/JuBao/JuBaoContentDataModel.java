/*
 * Holds one record of seventeen fields, eleven ints and six Strings, each set and read through a
 * plain accessor pair with no checks or conversion. Unset ints read as 0 and unset Strings as
 * null, so a caller cannot tell an ID of 0 from one never assigned. Records of this type are
 * collected in the two lists held by JuBaoContentModel.
 */
package com.alrezo.model.bean.ShouHouManager.JuBao;

import java.io.Serializable;

/**
 * Implements Serializable with no serialVersionUID, so the runtime derives one from the class
 * shape, and adding, removing or retyping a field changes it. Every field is a primitive or a
 * String, so default serialization covers the whole record.
 */
public class JuBaoContentDataModel implements Serializable {
    private int keyID;
    private int userID;
    private int toUserID;
    private int toMerchantID;
    /**
     * refTypeID and refKeyID are plain ints that sit beside the String refStrID further down.
     * Nothing here links them or checks which one is filled.
     */
    private int refTypeID;
    private int refKeyID;
    private String content;
    /**
     * cutJiFen and addJiFen are stored separately and never combined here, so any net value has to
     * be worked out by the caller.
     */
    private int cutJiFen;
    private int addJiFen;
    private int state;
    /**
     * createtime is kept exactly as set, with no parsing or format check, so any date handling is
     * left to the caller.
     */
    private String createtime;
    private int teacherID;
    private String refStrID;
    private String userName;
    private String userImage;
    private int userGender;
    private String url;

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
