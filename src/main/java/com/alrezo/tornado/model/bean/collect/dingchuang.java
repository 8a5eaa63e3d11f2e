package com.alrezo.tornado.model.bean.collect;

import com.alrezo.tornado.model.BaseAbsModel;

/**
 * Data read from the server.
 */
public class dingchuang extends BaseAbsModel {

    public static class CollectDingchuangModel extends BaseAbsModel {
    }
}
