/*
 * One element of ReleaseCommodityModel's policy list, pairing policyNumber (JSON key "baoDanNo")
 * with policyPicture (key "baoXianImg"). Both fields are public and also have plain accessors.
 */
package com.alrezo.tornado.model.bean;

import com.google.gson.annotations.SerializedName;

public class ReleasePolicyModel {
    @SerializedName(value = "baoDanNo")
    public String policyNumber;
    @SerializedName(value = "baoXianImg")
    public String policyPicture;

    public String getPolicyNumber() {
        return policyNumber;
    }

    public void setPolicyNumber(String policyNumber) {
        this.policyNumber = policyNumber;
    }

    public String getPolicyPicture() {
        return policyPicture;
    }

    public void setPolicyPicture(String policyPicture) {
        this.policyPicture = policyPicture;
    }
}
