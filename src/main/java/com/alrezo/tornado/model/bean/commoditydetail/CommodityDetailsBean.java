package com.alrezo.tornado.model.bean.commoditydetail;

import com.alrezo.tornado.model.BaseAbsModel;

/**
 * Data read from the server.
 */
public class CommodityDetailsBean extends BaseAbsModel {
    private CommodityDetailsContentBean content;

    public CommodityDetailsContentBean getContent() {
        return content;
    }
}
