package com.alrezo.tornado.model.bean;

import com.alrezo.tornado.model.BaseAbsModel;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class ActivityPropertyModel extends BaseAbsModel {
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean extends BaseAbsModel {
        private String activityName;

        public String getActivityName() {
            return activityName;
        }
    }
}
