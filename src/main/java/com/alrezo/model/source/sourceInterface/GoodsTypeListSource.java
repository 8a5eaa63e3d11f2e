/*
 * Two category-list fetches, one parameterless and one keyed by typeId, both report through the
 * same callback carrying a GoodsTypeListModel or a message.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.GoodsTypeList.GoodsTypeListModel;

public interface GoodsTypeListSource {
    //获取一级分类列表

    void getGoodsTypeList(GoodsTypeListCallback getGoodsTypeListCallback);
    //获取我的分类列表

    void getMyTopeList(int typeId, GoodsTypeListCallback getGoodsTypeListCallback);

    // 一级分类
    interface GoodsTypeListCallback {
        void onLoaded(GoodsTypeListModel goodsTypeListModel);
        void onNotAvailable(String msg);
    }
}
