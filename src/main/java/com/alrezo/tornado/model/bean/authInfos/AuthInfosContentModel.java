package com.alrezo.tornado.model.bean.authInfos;

import com.alrezo.tornado.model.BaseAbsModel;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class AuthInfosContentModel extends BaseAbsModel {
    private String address;
    private String authDatetime;
    private String authFinishDatetime;
    private int authID;
    /**
     * A double, so sums can carry binary rounding. Round it when showing it.
     */
    private double authMoney;
    private String backModel;
    /**
     * Raw JSON text. Nothing here parses it.
     */
    private String baoDanJson;
    private String companyName;
    private String companyZhengXinImg;
    private String contacts;
    private String createtime;
    private String failMsg;
    private String frontModel;
    private int id;
    private String message;
    private String name;
    private String orderNo;
    private String otherZhengJianImg;
    private String phone;
    /**
     * state is the only field here with a setter, so the app can change it after the reply
     * arrives.
     */
    private int state;
    private int typeID;
    private String userZhengXinImg;
    private String xingMing_CompanyName;
    private String yingYeZhiZhaoImg;
    /**
     * Text, so leading zeros and letters are kept.
     */
    private String zhengJianNo;
    /** Insurance auth: after a submission, baoDan3Year below baoIndex means it passed at once. */
    private int baoDan3Year;
    /**
     * Both fields read 0 when absent, and 0 < 0 is false. A reply lacking both therefore does not
     * count as passed at once.
     */
    private int baoIndex;
    /** Real-name auth: front, back and face image URLs joined by commas. */
    private String zhengJianImg;
    private String faceModel;

    public String getAddress() {
        return address;
    }

    public String getAuthDatetime() {
        return authDatetime;
    }

    public String getAuthFinishDatetime() {
        return authFinishDatetime;
    }

    public int getAuthID() {
        return authID;
    }

    public double getAuthMoney() {
        return authMoney;
    }

    public String getBackModel() {
        return backModel;
    }

    public String getBaoDanJson() {
        return baoDanJson;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyZhengXinImg() {
        return companyZhengXinImg;
    }

    public String getContacts() {
        return contacts;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getFailMsg() {
        return failMsg;
    }

    public String getFrontModel() {
        return frontModel;
    }

    public int getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public String getName() {
        return name;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOtherZhengJianImg() {
        return otherZhengJianImg;
    }

    public String getPhone() {
        return phone;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getTypeID() {
        return typeID;
    }

    public String getUserZhengXinImg() {
        return userZhengXinImg;
    }

    public String getXingMing_CompanyName() {
        return xingMing_CompanyName;
    }

    public String getYingYeZhiZhaoImg() {
        return yingYeZhiZhaoImg;
    }

    public String getZhengJianNo() {
        return zhengJianNo;
    }

    public int getBaoDan3Year() {
        return baoDan3Year;
    }

    public int getBaoIndex() {
        return baoIndex;
    }

    /**
     * Null when the reply omits it, so check before splitting on commas. The parts come in front,
     * back, face order.
     */
    public String getZhengJianImg() {
        return zhengJianImg;
    }

    public String getFaceModel() {
        return faceModel;
    }
}
