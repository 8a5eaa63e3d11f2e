/*
 * Filtered, paged goods list under goodsTypeId; only goodsTypeId and page are ints, and every sort
 * and filter value, typeId included, is a String.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.GoodsListBean;

public interface GetTypeGoodsListSource {
    void getTypeGoodsList(int goodsTypeId, String sortWithPrice, String sortAZ,
                          String tag, String saleType, String isDiscount, String typeId,
                          int page, GetTypeGoodsListCallback getTypeGoodsListCallback);
    // 二级分类商品列表
    interface GetTypeGoodsListCallback {
        void onLoaded(GoodsListBean goodsListBean);
        void onNotAvailable(String msg);
    }
}
