/*
 * Two lookups with the same shape, each taking an integer type and reporting a GoodsTypeListModel
 * or a message to one shared callback interface.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.GoodsTypeList.GoodsTypeListModel;

public interface GoodsTypeListSource {
    interface GoodsTypeListCallback {

        void onLoaded(GoodsTypeListModel tezhengListModel);

        void onNotAvailable(String msg);
    }


    void getGoodsTypeList(int type, GoodsTypeListCallback callback);

    void getMyTopeList(int type, GoodsTypeListCallback callback);
}
