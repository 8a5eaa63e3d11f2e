/*
 * Extends BaseView with two success callbacks that both receive a GoodsTypeListModel and one
 * failure callback taking a message that serves both.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.GoodsTypeList.GoodsTypeListModel;

public interface GoodsTypeListView extends BaseView {
    void getGoodsTypeListSuccess(GoodsTypeListModel goodsTypeListModel);

    void getGoodsTypeListFail(String message);

    void getMyTopeListSuccess(GoodsTypeListModel goodsTypeList);

}
