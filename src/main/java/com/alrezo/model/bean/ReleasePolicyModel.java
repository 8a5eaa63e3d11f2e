/*
 * Holds one policy entry, a number string and a picture string, which Gson writes under baoDanNo
 * and baoXianImg.
 */
package com.alrezo.model.bean;

import com.google.gson.annotations.SerializedName;

public class ReleasePolicyModel {
    /**
     * The fields are public and also have accessors, so either path changes the same value.
     */
    @SerializedName("baoDanNo")
    public String policyNumber;
    @SerializedName(("baoXianImg"))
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
