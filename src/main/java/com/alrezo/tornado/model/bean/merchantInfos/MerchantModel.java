package com.alrezo.tornado.model.bean.merchantInfos;

import com.alrezo.tornado.model.BaseAbsModel;

import java.util.List;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class MerchantModel extends BaseAbsModel {
    /** The same merchant record as the app's MerchantContentModel (UserBean.merchantInfo holds it). */
    private MerchantContentModel content;
    private String error;
    private String result;

    public MerchantContentModel getContent() {
        return content;
    }

    /**
     * The only setter here, so the merchant record can be replaced after parsing.
     */
    public void setContent(MerchantContentModel content) {
        this.content = content;
    }

    public String getError() {
        return error;
    }

    public String getResult() {
        return result;
    }

    /**
     * Nested merchant shape; content is typed MerchantContentModel, so parsing never fills this
     * class.
     */
    public static class ContentBean extends BaseAbsModel {
        private String address;
        // The shop's certification codes joined in one string, e.g. "1,3,8".
        private String authList;
        private String jiFenLevel;
        private String logoUrl;
        /**
         * 0 when omitted from the reply.
         */
        private int merchantID;
        private String notice;
        private String onlineDiyString;
        private String onlineString;
        private String shopName;
        private String shopType;
        private String timUser;

        public String getAddress() {
            return address;
        }

        /**
         * Split on commas to get single codes: "1,3,8" gives three codes.
         */
        public String getAuthList() {
            return authList;
        }

        public String getJiFenLevel() {
            return jiFenLevel;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public int getMerchantID() {
            return merchantID;
        }

        public String getNotice() {
            return notice;
        }

        public String getOnlineDiyString() {
            return onlineDiyString;
        }

        public String getOnlineString() {
            return onlineString;
        }

        public String getShopName() {
            return shopName;
        }

        public String getShopType() {
            return shopType;
        }

        public String getTimUser() {
            return timUser;
        }

        /**
         * Empty type; authList stays one joined string.
         */
        public static class AuthListBean extends BaseAbsModel {
        }
    }
}
