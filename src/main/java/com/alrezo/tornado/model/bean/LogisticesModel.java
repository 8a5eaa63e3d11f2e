package com.alrezo.tornado.model.bean;

import com.alrezo.tornado.model.BaseAbsModel;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class LogisticesModel extends BaseAbsModel {

    public static class ContentBean extends BaseAbsModel {

        public static class DataBean extends BaseAbsModel {
        }
    }
}
