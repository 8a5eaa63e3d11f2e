package com.alrezo.tornado.model.bean;

import com.alrezo.tornado.model.BaseAbsModel;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class ImcodeModel extends BaseAbsModel {
    private int agencyGroupUUID;
    private int agencyUUID;
    private int commodityDetailsKeyID;
    private ContentBean content;
    private int courseID;
    private int detaisKeyID;
    private int groupKeyID;
    private String intentUri;
    private int keyID;
    private String linkUrl;
    private int merchantID;
    private String mergeOrderNo;
    private String orderNo;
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

    public ContentBean getContent() {
        return content;
    }

    public int getCourseID() {
        return courseID;
    }

    public int getDetaisKeyID() {
        return detaisKeyID;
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

    public static class ContentBean extends BaseAbsModel {
        private double authMoney;
        private int keyID;
        private int merchantID;
        private int mergeState;
        private String orderNo;
        private int payState;
        private int saleType;
        private int state;

        public double getAuthMoney() {
            return authMoney;
        }

        public int getKeyID() {
            return keyID;
        }

        public int getMerchantID() {
            return merchantID;
        }

        public int getMergeState() {
            return mergeState;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public int getPayState() {
            return payState;
        }

        public int getSaleType() {
            return saleType;
        }

        public int getState() {
            return state;
        }
    }
}
