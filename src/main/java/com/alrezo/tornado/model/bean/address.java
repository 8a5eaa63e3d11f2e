package com.alrezo.tornado.model.bean;

import com.alrezo.tornado.model.BaseAbsModel;

/**
 * Data read from the server.
 */
public class address extends BaseAbsModel {

    public static class ShippingAddressContentModel extends BaseAbsModel {
    }

    public static class ShippingAddressModel extends BaseAbsModel {
    }
}
