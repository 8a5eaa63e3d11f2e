package com.alrezo.tornado.model.bean.GoodsTypeList;

import com.alrezo.tornado.model.BaseAbsModel;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class GoodsTypeListContentMtype2Model extends BaseAbsModel {
    /**
     * The name and typeID of one entry in the parent's mtype2 list.
     */
    private String name;
    private int typeID;

    public String getName() {
        return name;
    }

    public int getTypeID() {
        return typeID;
    }
}
