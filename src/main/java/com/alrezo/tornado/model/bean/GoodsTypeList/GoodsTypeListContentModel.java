package com.alrezo.tornado.model.bean.GoodsTypeList;

import com.alrezo.tornado.model.BaseAbsModel;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class GoodsTypeListContentModel extends BaseAbsModel {
    private String name;
    private String subList;
    private String mtype2;

    public String getName() {
        return name;
    }

    public String getSubList() {
        return subList;
    }

    public String getMtype2() {
        return mtype2;
    }
}
