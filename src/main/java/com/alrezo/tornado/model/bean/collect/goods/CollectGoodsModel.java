package com.alrezo.tornado.model.bean.collect.goods;

import com.alrezo.tornado.model.BaseAbsModel;

import java.util.List;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class CollectGoodsModel extends BaseAbsModel {
    private List<GoodsContentModel> content;
    private String error;
    private String result;

    public List<GoodsContentModel> getContent() {
        return content;
    }

    public String getError() {
        return error;
    }

    public String getResult() {
        return result;
    }

    /**
     * Empty nested type; the content list holds GoodsContentModel, not this class.
     */
    public static class ContentBean extends BaseAbsModel {
    }
}
