package com.alrezo.tornado.model.bean.GoodsTypeList;

import com.alrezo.tornado.model.BaseAbsModel;

import java.util.List;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class GoodsTypeListModel extends BaseAbsModel {
    private List<GoodsTypeListContentModel> content;
    private String error;
    /**
     * fetchType is the only field with a setter, so the app can change it after parsing; the other
     * fields are only read.
     */
    private int fetchType;
    private String result;

    public List<GoodsTypeListContentModel> getContent() {
        return content;
    }

    public String getError() {
        return error;
    }

    public int getFetchType() {
        return fetchType;
    }

    public void setFetchType(int fetchType) {
        this.fetchType = fetchType;
    }

    public String getResult() {
        return result;
    }
}
