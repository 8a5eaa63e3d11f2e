/*
 * Paged shop goods-list request that takes sort, search, type, label, newsId and like strings plus
 * an isActivity integer, with the result or a message handed to the nested callback.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.ShopDetailsBean;

public interface GetShopGoodsListSource {

    interface GetShopGoodsListCallback {

        void onLoaded(ShopDetailsBean commodityDetailsBean);

        void onNotAvailable(String msg);
    }

    void getShopGoodsList(int page, int amount, final String sort, final String search, final String type, final String label, final String newsId, final String like, int isActivity, final GetShopGoodsListCallback callback);
}
