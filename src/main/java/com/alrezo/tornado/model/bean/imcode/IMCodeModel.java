package com.alrezo.tornado.model.bean.imcode;

import com.alrezo.tornado.model.BaseAbsModel;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class IMCodeModel extends BaseAbsModel {
    /**
     * Null when the reply omits content, so getContent needs a null check before getImcode or
     * getPassword.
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

    public static class ContentBean extends BaseAbsModel {
        private String imcode;
        private String password;

        /**
         * Null when the field is absent from the reply.
         */
        public String getImcode() {
            return imcode;
        }

        public String getPassword() {
            return password;
        }
    }
}
