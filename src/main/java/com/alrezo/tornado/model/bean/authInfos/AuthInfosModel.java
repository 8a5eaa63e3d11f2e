package com.alrezo.tornado.model.bean.authInfos;

import com.alrezo.tornado.model.BaseAbsModel;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class AuthInfosModel extends BaseAbsModel {
    private ContentBean content;
    private String error;
    private String result;

    public ContentBean getContent() {
        return content;
    }

    public String getError() {
        return error;
    }

    public String getResult() {
        return result;
    }

    /**
     * Contact details and pictures of one auth request. Every field stays null when the reply
     * omits it.
     */
    public static class ContentBean extends BaseAbsModel {
        private String address;
        private String failMsg;
        private String phone;
        private String userQQ;
        private String userWeiXin;
        private String xingMing_CompanyName;

        public String getAddress() {
            return address;
        }

        public String getFailMsg() {
            return failMsg;
        }

        public String getPhone() {
            return phone;
        }

        public String getUserQQ() {
            return userQQ;
        }

        public String getUserWeiXin() {
            return userWeiXin;
        }

        /** The instructor's certificate picture and the extra pictures (AuthenInstructorshipActivity). */
        private String zhengJianImg;
        /**
         * Both pictures stay as the server's text. Nothing here splits or checks them.
         */
        private String otherImg;

        public String getZhengJianImg() {
            return zhengJianImg;
        }

        public String getOtherImg() {
            return otherImg;
        }

        public String getXingMing_CompanyName() {
            return xingMing_CompanyName;
        }
    }
}
