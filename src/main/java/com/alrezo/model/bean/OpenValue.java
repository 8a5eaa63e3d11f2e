/*
 * Serializable holder for third-party login identifiers and a basic profile: a union ID and a user
 * ID for each of two providers, plus name, image and gender strings. Fields are private behind
 * plain getters and setters and are all null until set. There is no toString, equals or
 * validation.
 */
package com.alrezo.model.bean;

import java.io.Serializable;

public class OpenValue implements Serializable {
    /**
     * Each provider's ID pair is independent; nothing here requires either provider to be filled
     * or stops both from being filled.
     */
    private String strWxUnionID; // 微信联合ID

    private String strQqUnionID; // QQ

    private String strWxUserID; //微信id

    private String strQqUserID; // QQ的id

    private String strUserName;

    private String strUserImage;

    /**
     * Kept as a string, so its format is whatever the setter receives.
     */
    private String strGender;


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
