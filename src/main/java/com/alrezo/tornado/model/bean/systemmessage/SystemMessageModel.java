package com.alrezo.tornado.model.bean.systemmessage;

import com.alrezo.tornado.model.BaseAbsModel;

import java.util.List;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class SystemMessageModel extends BaseAbsModel {
    private List<ContentBean> content;
    private String error;
    private String result;

    public List<ContentBean> getContent() {
        return content;
    }

    public String getError() {
        return error;
    }

    public String getResult() {
        return result;
    }

    public static class ContentBean extends BaseAbsModel {
        // The message text.
        private String content;
        private String createtime;
        private int unreadNumber;

        public String getContent() {
            return content;
        }

        public String getCreatetime() {
            return createtime;
        }

        public int getUnreadNumber() {
            return unreadNumber;
        }
    }
}
