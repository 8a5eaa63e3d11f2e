package com.alrezo.tornado.model.bean;

import com.alrezo.tornado.model.BaseAbsModel;

/**
 * Data read from the server.
 */
public class article extends BaseAbsModel {

    public static class ArticleModel extends BaseAbsModel {
    }
}
