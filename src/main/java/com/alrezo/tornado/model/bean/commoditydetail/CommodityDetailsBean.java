package com.alrezo.tornado.model.bean.commoditydetail;

import com.alrezo.tornado.model.bean.AbsBaseModel;

/**
 * Data read from the server: a commodity's details, its merchant and goods model as content.
 */
public class CommodityDetailsBean extends AbsBaseModel<CommodityDetailsContentBean> {
}
