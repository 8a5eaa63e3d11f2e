package com.alrezo.tornado.model.bean.jifendetail_seller;

import com.alrezo.tornado.model.BaseAbsModel;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class JifenDetailContentDataSellerModel extends BaseAbsModel {
}
