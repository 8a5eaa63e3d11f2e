package com.alrezo.tornado.model.bean;

import com.alrezo.tornado.model.BaseAbsModel;

/**
 * Data read from the server.
 */
public class service extends BaseAbsModel {

    public static class ServiceModel extends BaseAbsModel {
    }
}
