package com.alrezo.tornado.model.bean.collect.shops;

import com.alrezo.tornado.model.BaseAbsModel;

import java.util.List;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class CollectShopModel extends BaseAbsModel {
    /**
     * ShopsContentModel items; null rather than empty when the reply omits content.
     */
    private List<ShopsContentModel> content;
    private String error;
    private String result;

    public List<ShopsContentModel> getContent() {
        return content;
    }

    public String getError() {
        return error;
    }

    public String getResult() {
        return result;
    }
}
