/*
 * Paged goods-list fetch for one shop in which type, currentPrice, min, max, title and subTypeIds
 * travel as Strings, while shopId, page and pageSize are ints.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.ShopDetailsBean;

public interface GetShopGoodsListSource {
    //获取当前商铺商品集合
    void getShopGoodsList(int shopId,int page, String type, String currentPrice, String min, String max, String title, String subTypeIds,
                                         int pageSize,GetShopGoodsListCallback callback);
    interface GetShopGoodsListCallback {
        void onLoaded(ShopDetailsBean shopGoodsModel);
        void onNotAvailable(String msg);
    }
}
