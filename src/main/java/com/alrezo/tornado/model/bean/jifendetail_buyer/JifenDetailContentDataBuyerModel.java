package com.alrezo.tornado.model.bean.jifendetail_buyer;

import com.alrezo.tornado.model.BaseAbsModel;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class JifenDetailContentDataBuyerModel extends BaseAbsModel {
}
