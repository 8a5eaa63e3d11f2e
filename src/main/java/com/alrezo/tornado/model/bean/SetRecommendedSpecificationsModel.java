package com.alrezo.tornado.model.bean;

import com.alrezo.tornado.model.BaseAbsModel;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class SetRecommendedSpecificationsModel extends BaseAbsModel {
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
     * The key arrives nested as content.content. Being an int, it reads 0 when the reply lacks it.
     */
    public static class ContentBean extends BaseAbsModel {
        // The key of the specification that the request marked.
        private int content;

        public int getContent() {
            return content;
        }
    }
}
