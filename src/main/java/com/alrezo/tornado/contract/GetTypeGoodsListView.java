/*
 * Extends BaseView with a success callback taking a GoodsListBean and a failure callback taking a
 * message.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.GoodsListBean;

public interface GetTypeGoodsListView extends BaseView {
    void getTypeGoodsListSuccess(GoodsListBean goodsListBean);

    void getTypeGoodsListFail(String message);
}
