/*
 * Single-item delete by a String id, whose callback uses onFootDeleteLoaded and
 * onFootDeleteNotAvailable instead of the onLoaded names used elsewhere.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

public interface FootDeleteSource {
//    参数有 String id,商品id
    void onFootDelete(String id, FootDeleteCallback callback);

    interface FootDeleteCallback {
        void onFootDeleteLoaded(BaseModel baseModel);
        void onFootDeleteNotAvailable(String message);
    }
}
