/*
 * Declares a call named getAdInfos that takes a goods id, a cart_objs string and a ladder type,
 * and answers with a BaseModel or an error string.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface AddCarSource {

    void getAdInfos(int goods_id, String cart_objs, int ladder_type, AddCarSourceCallback callback);

    public interface AddCarSourceCallback {

        public void onLoaded(BaseModel model);

        public void onNotAvailable(String error);
    }
}
