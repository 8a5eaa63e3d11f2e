package com.alrezo.tornado.model.bean;

import com.alrezo.tornado.model.BaseAbsModel;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class SaveDraftModel extends BaseAbsModel {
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
     * The key is an int, so a reply without it reads 0. Check result before trusting the key.
     */
    public static class ContentBean extends BaseAbsModel {
        /** The key id of the saved draft commodity. */
        private int content;

        public int getContent() {
            return content;
        }
    }
}
