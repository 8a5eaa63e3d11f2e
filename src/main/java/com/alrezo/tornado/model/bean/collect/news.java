package com.alrezo.tornado.model.bean.collect;

import com.alrezo.tornado.model.BaseAbsModel;

/**
 * Data read from the server.
 */
public class news extends BaseAbsModel {

    public static class CollectNewsModel extends BaseAbsModel {
    }

    public static class NewsContentModel extends BaseAbsModel {
    }
}
