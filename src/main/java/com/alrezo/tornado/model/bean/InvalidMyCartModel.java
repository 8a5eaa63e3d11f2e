package com.alrezo.tornado.model.bean;

import com.alrezo.tornado.model.BaseAbsModel;

import java.util.List;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class InvalidMyCartModel extends BaseAbsModel {
    // The invalid cart rows, in the shape of the cart's own rows.
    private List<ShoppingCartBean.DataList> content;
    private String error;
    private String result;

    /**
     * Null, not an empty list, when the reply has no content. Check it before iterating.
     */
    public List<ShoppingCartBean.DataList> getContent() {
        return content;
    }

    public String getError() {
        return error;
    }

    public String getResult() {
        return result;
    }
}
