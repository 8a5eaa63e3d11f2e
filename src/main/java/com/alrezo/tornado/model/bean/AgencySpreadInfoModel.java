package com.alrezo.tornado.model.bean;

import com.alrezo.tornado.model.BaseAbsModel;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class AgencySpreadInfoModel extends BaseAbsModel {
    /**
     * The outer content is this ContentBean, which has its own String content, so the page text is
     * getContent().getContent().
     */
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

    /** The agency's spread page: its text, two pictures and the personal and official links. */
    public static class ContentBean extends BaseAbsModel {
        /**
         * Has the same name as the outer field but holds text, not a nested object.
         */
        private String content;
        private String imgOne;
        private String imgTwo;
        private String officialUrl;
        private String personalUrl;

        public String getContent() {
            return content;
        }

        public String getImgOne() {
            return imgOne;
        }

        public String getImgTwo() {
            return imgTwo;
        }

        public String getOfficialUrl() {
            return officialUrl;
        }

        public String getPersonalUrl() {
            return personalUrl;
        }
    }
}
