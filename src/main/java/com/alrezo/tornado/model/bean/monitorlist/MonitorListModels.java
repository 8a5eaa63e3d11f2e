package com.alrezo.tornado.model.bean.monitorlist;

import com.alrezo.tornado.model.BaseAbsModel;

import java.util.List;

/**
 * Data read from the server.
 */
public class MonitorListModels extends BaseAbsModel {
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
        private String seeWindowName;

        public String getSeeWindowName() {
            return seeWindowName;
        }
    }
}
