package com.alrezo.tornado.model.bean.shouhoudetail_buyer;

import com.alrezo.tornado.model.BaseAbsModel;

/**
 * Model of a server reply; holds the fields that the app reads. The content is the after-sales
 * detail: its order, after-sale record and merchant return address.
 */
public class ShouhouDetailBuyerModel extends BaseAbsModel {
    /**
     * Null when omitted; check it before reading the order, record or address inside.
     */
    private ShouhouDetailContentBuyerModel content;
    private String error;
    private String result;

    public ShouhouDetailContentBuyerModel getContent() {
        return content;
    }

    public String getError() {
        return error;
    }

    public String getResult() {
        return result;
    }
}
