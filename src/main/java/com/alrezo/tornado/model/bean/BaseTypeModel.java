package com.alrezo.tornado.model.bean;

import com.alrezo.tornado.model.BaseAbsModel;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class BaseTypeModel extends BaseAbsModel {
    /**
     * Public fields beside getters. type is an int, 0 when unset.
     */
    public int type;
    public String typeName;

    public int getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }
}
