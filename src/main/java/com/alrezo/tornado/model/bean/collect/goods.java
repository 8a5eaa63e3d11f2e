package com.alrezo.tornado.model.bean.collect;

import com.alrezo.tornado.model.BaseAbsModel;

/**
 * Data read from the server.
 */
public class goods extends BaseAbsModel {

    public static class CollectGoodsModel extends BaseAbsModel {
    }

    public static class GoodsContentModel extends BaseAbsModel {
    }
}
