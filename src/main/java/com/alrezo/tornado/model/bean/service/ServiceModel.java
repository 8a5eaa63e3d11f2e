package com.alrezo.tornado.model.bean.service;

import com.alrezo.tornado.model.BaseAbsModel;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class ServiceModel extends BaseAbsModel {
    /**
     * result and error are not mapped here, so this model cannot tell why content is null.
     */
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean extends BaseAbsModel {
        private String address;
        private String phone;
        /**
         * Null when absent; all fields are text as sent.
         */
        private String timUser;
        private String userName;
        private String workTime;

        public String getAddress() {
            return address;
        }

        public String getPhone() {
            return phone;
        }

        public String getTimUser() {
            return timUser;
        }

        public String getUserName() {
            return userName;
        }

        public String getWorkTime() {
            return workTime;
        }
    }
}
