package com.alrezo.tornado.model.bean;

import com.alrezo.tornado.model.BaseAbsModel;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class AgencyOrderModel extends BaseAbsModel {

    public static class ContentBean extends BaseAbsModel {
    }
}
