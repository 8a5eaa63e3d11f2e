package com.alrezo.tornado.model.bean.CommodityDetails;

import com.alrezo.tornado.model.bean.AbsBaseModel;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class CommodityDetailsModel extends AbsBaseModel<CommodityDetailsContentModel> {
}
