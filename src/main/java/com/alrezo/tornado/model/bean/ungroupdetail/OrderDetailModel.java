package com.alrezo.tornado.model.bean.ungroupdetail;

import com.alrezo.tornado.model.BaseAbsModel;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class OrderDetailModel extends BaseAbsModel {
    private int agencyGroupUUID;
    private int agencyUUID;
    private int commodityDetailsKeyID;
    private String content;
    private int courseID;
    private int detaisKeyID;
    private String error;
    private int groupKeyID;
    private String intentUri;
    private int keyID;
    private String linkUrl;
    private int merchantID;
    private String mergeOrderNo;
    private String orderNo;
    private String result;
    private String shareWhere;
    private int teacherID;
    private int tenantId;
    private String timUser;
    private int type;
    private int userID;

    public int getAgencyGroupUUID() {
        return agencyGroupUUID;
    }

    public int getAgencyUUID() {
        return agencyUUID;
    }

    public int getCommodityDetailsKeyID() {
        return commodityDetailsKeyID;
    }

    public String getContent() {
        return content;
    }

    public int getCourseID() {
        return courseID;
    }

    public int getDetaisKeyID() {
        return detaisKeyID;
    }

    public String getError() {
        return error;
    }

    public int getGroupKeyID() {
        return groupKeyID;
    }

    public String getIntentUri() {
        return intentUri;
    }

    public int getKeyID() {
        return keyID;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public int getMerchantID() {
        return merchantID;
    }

    public String getMergeOrderNo() {
        return mergeOrderNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getResult() {
        return result;
    }

    public String getShareWhere() {
        return shareWhere;
    }

    public int getTeacherID() {
        return teacherID;
    }

    public int getTenantId() {
        return tenantId;
    }

    public String getTimUser() {
        return timUser;
    }

    public int getType() {
        return type;
    }

    public int getUserID() {
        return userID;
    }
}
