package com.alrezo.tornado.model.bean.TheDynamic;

import com.alrezo.tornado.model.BaseAbsModel;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class TheDynamicContentLogModel extends BaseAbsModel {
    /**
     * One logged line with speaker and words. Both are null when the reply omits them.
     */
    private String speakContent;
    private String userName;

    public String getSpeakContent() {
        return speakContent;
    }

    public String getUserName() {
        return userName;
    }
}
