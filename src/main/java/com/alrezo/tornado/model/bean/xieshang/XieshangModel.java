package com.alrezo.tornado.model.bean.xieshang;

import com.alrezo.tornado.model.BaseAbsModel;

import java.util.List;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class XieshangModel extends BaseAbsModel {
    /**
     * ContentModel is this package's own item type; null when the reply omits content.
     */
    private List<ContentModel> content;
    private String error;
    private String result;

    public List<ContentModel> getContent() {
        return content;
    }

    public String getError() {
        return error;
    }

    public String getResult() {
        return result;
    }
}
