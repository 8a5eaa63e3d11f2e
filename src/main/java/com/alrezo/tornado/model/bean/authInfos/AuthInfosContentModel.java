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
    private double authMoney;
    private String backModel;
    private String baoDanJson;
    private String companyName;
    private String contacts;
    private String createtime;
    private String failMsg;
    private int id;
    private String message;
    private String orderNo;
    private String phone;
    private int state;
    private String xingMing_CompanyName;
    private String zhengJianNo;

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

    public String getContacts() {
        return contacts;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getFailMsg() {
        return failMsg;
    }

    public int getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public String getOrderNo() {
        return orderNo;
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

    public String getXingMing_CompanyName() {
        return xingMing_CompanyName;
    }

    public String getZhengJianNo() {
        return zhengJianNo;
    }
}
