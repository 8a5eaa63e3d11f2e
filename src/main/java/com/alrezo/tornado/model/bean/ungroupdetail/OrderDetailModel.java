package com.alrezo.tornado.model.bean.ungroupdetail;

import com.alrezo.tornado.model.BaseAbsModel;
import com.alrezo.tornado.model.bean.ShouHouManager.OrderListContentDataModel;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class OrderDetailModel extends BaseAbsModel {
    /**
     * Uses the after-sales list item type, so a change there also changes this detail's parsing.
     */
    private OrderListContentDataModel content;
    private String error;
    private String result;

    public OrderListContentDataModel getContent() {
        return content;
    }

    public String getError() {
        return error;
    }

    public String getResult() {
        return result;
    }
}
