package com.alrezo.tornado.model;

import com.alrezo.tornado.model.BaseAbsModel;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class TIMUserModel extends BaseAbsModel {

    public static class ContentBean extends BaseAbsModel {
    }
}
