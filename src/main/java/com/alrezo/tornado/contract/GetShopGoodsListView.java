/*
 * Extends BaseView with a success callback taking a ShopDetailsBean and a failure callback taking
 * a message.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.ShopDetailsBean;

public interface GetShopGoodsListView extends BaseView {
    void getListSuccess(ShopDetailsBean shopDetailsBean);

    void getListFail(String message);

}
