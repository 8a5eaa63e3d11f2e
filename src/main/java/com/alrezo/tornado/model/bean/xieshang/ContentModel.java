package com.alrezo.tornado.model.bean.xieshang;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * Serializable, so field names and types form part of any stored or passed form; renaming one
 * changes that form.
 */
@Getter
@Setter
public class ContentModel implements Serializable {


    private String phone;

    private String addresseeName;

    private String addresseePhone;

    private String receivePhone;

    private String merchantDesc;

    private String userHeadImg;

    private int keyID;

    private int goodsID;

    /**
     * Defaults to 1 rather than 0 when no value is set.
     */
    private int validFlag = 1;

    private int userID;

    private String uploadVoucherImg;

    private String orderNo;

    private String issueDescription;

    private String createtime;

    /**
     * Defaults to an empty string, unlike the other string fields, which start null.
     */
    private String lastUpdateTime = "";

    private String refundStr;

    private double refundMoney;

    private int shouHoustate;

    private int shouHouType;

    /**
     * Defaults to 1 rather than 0 when no value is set.
     */
    private int tag = 1;

    private String returnAddress;

    private String refuseReason;

    private String declinedSpecify;

    private String courierCompanyName;

    private String courierNo;

    /**
     * Lists every field, including phone numbers and names, so log output of this carries them.
     */
    @Override
    public String toString() {
        return "ContentModel{addresseeName='" + addresseeName + "', addresseePhone='" + addresseePhone
                + "', receivePhone='" + receivePhone + "', phone='" + phone + "', merchantDesc='" + merchantDesc
                + "', keyID=" + keyID + ", goodsID=" + goodsID + ", validFlag=" + validFlag + ", userID=" + userID
                + ", uploadVoucherImg='" + uploadVoucherImg + "', orderNo='" + orderNo + "', issueDescription='"
                + issueDescription + "', createtime='" + createtime + "', lastUpdateTime='" + lastUpdateTime
                + "', refundStr='" + refundStr + "', refundMoney=" + refundMoney + ", shouHoustate=" + shouHoustate
                + ", shouHouType=" + shouHouType + ", tag=" + tag + ", returnAddress='" + returnAddress
                + "', refuseReason='" + refuseReason + "', declinedSpecify='" + declinedSpecify
                + "', courierCompanyName='" + courierCompanyName + "', courierNo='" + courierNo + "', userHeadImg='"
                + userHeadImg + "'}";
    }
}
