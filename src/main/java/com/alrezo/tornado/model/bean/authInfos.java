package com.alrezo.tornado.model.bean;

import com.alrezo.tornado.model.BaseAbsModel;

/**
 * Data read from the server.
 */
public class authInfos extends BaseAbsModel {

    public static class AuthInfosContentModel extends BaseAbsModel {
    }

    public static class AuthInfosModel extends BaseAbsModel {
    }
}
