package com.alrezo.tornado.model.bean;

import com.alrezo.tornado.model.BaseAbsModel;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class AuthInsuranceActivityAdapterModel extends BaseAbsModel {
    private String num;
    private String picUrl;

    /**
     * The argument order is picUrl then num, the reverse of the fields. Both are Strings, so a
     * swap still compiles.
     */
    public AuthInsuranceActivityAdapterModel(String picUrl, String num) {
        this.picUrl = picUrl;
        this.num = num;
    }

    public AuthInsuranceActivityAdapterModel() {
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
