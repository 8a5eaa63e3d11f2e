/*
 * Paged goods-list request that takes sort, search, type, label, newsId and like strings plus an
 * amount, and reports a GoodsListBean or a message.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.GoodsListBean;

public interface GetTypeGoodsListSource {

    interface GetTypeGoodsListCallback {

        void onLoaded(GoodsListBean cityBean);

        void onNotAvailable(String msg);
    }

    void getTypeGoodsList(int page, final String sort, final String search, final String type, final String label, final String newsId, final String like, int amount, final GetTypeGoodsListCallback callback);
}
