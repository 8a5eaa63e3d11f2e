/*
 * Goods-detail fetch keyed by goods, shop and adviser ids, with the result coming back through the
 * nested callback.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.CommodityDetails.CommodityDetailsModel;

public interface GetGoodsDetail2Source {
    //获取新的商品详情数据
    void getGoodsDetail2(int goodsId, int shop_id, int adviser_id,  GetGoodsDetail2Callback callback);

    interface GetGoodsDetail2Callback {
        /**
         * The name onloaded has a lowercase l, so an implementer must match this exact spelling to
         * override it.
         */
        void onloaded(CommodityDetailsModel commodityDetailsModel);

        void onNotAvailable(String msg);
    }
}
