package com.alrezo.tornado.model.bean.dingchuanglist;

import com.alrezo.tornado.model.BaseAbsModel;
import com.alrezo.tornado.model.bean.DingchuangDetail.DingchuangDetailContentModel;

import java.util.List;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class DingchuangListModel extends BaseAbsModel {
    private List<DingchuangDetailContentModel> content;
    private String error;
    private String result;

    public List<DingchuangDetailContentModel> getContent() {
        return content;
    }

    public String getError() {
        return error;
    }

    public String getResult() {
        return result;
    }

    /**
     * Total count from the server, separate from the page size of content; 0 when omitted.
     */
    private int countNum;

    public int getCountNum() {
        return countNum;
    }

    /**
     * Empty nested type; content holds DingchuangDetailContentModel instead.
     */
    public static class ContentBean extends BaseAbsModel {
    }
}
