/*
 * Contract for a delete taking user id, shop id and a type code; the outcome goes to the nested
 * callback, since the method returns nothing.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

/**
 * 删除个人资讯接口
 */
public interface DeleteMyNewsSource {

    void deleteMyNews(int userId, int shopId,int type, DeleteMyNewsCallback callback);
    interface DeleteMyNewsCallback {
        void onLoaded(BaseModel model);
        void onNotAvailable(String message);
    }
}
