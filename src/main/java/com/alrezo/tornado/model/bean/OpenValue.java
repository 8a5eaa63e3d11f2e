/*
 * Holds a user's picture, name and gender together with two pairs of user and union ids, all as
 * Strings that start as null. Each getter returns what its setter stored, with no checks or
 * conversion, and the class is Serializable so an instance can be stored or passed whole.
 */
package com.alrezo.tornado.model.bean;

import java.io.Serializable;

public class OpenValue implements Serializable{
    private String strUserImage;
    private String strUserName;
    private String strGender;
    private String strWxUserID;
    private String strQqUserID;

    public String getStrWxUnionID() {
        return strWxUnionID;
    }

    public void setStrWxUnionID(String strWxUnionID) {
        this.strWxUnionID = strWxUnionID;
    }

    public String getStrQqUnionID() {
        return strQqUnionID;
    }

    public void setStrQqUnionID(String strQqUnionID) {
        this.strQqUnionID = strQqUnionID;
    }

    /**
     * Declared after their accessors, which Java allows; like the other fields, these stay null
     * until set.
     */
    private String strWxUnionID;
    private String strQqUnionID;

    public String getStrWxUserID() {
        return strWxUserID;
    }

    public void setStrWxUserID(String strWxUserID) {
        this.strWxUserID = strWxUserID;
    }

    public String getStrQqUserID() {
        return strQqUserID;
    }

    public void setStrQqUserID(String strQqUserID) {
        this.strQqUserID = strQqUserID;
    }

    public String getStrUserName() {
        return strUserName;
    }

    public void setStrUserName(String strUserName) {
        this.strUserName = strUserName;
    }

    public String getStrUserImage() {
        return strUserImage;
    }

    public void setStrUserImage(String strUserImage) {
        this.strUserImage = strUserImage;
    }

    public String getStrGender() {
        return strGender;
    }

    public void setStrGender(String strGender) {
        this.strGender = strGender;
    }
}
