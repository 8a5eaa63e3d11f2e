/*
 * Lookup by a String parentId and an int level, with a ChoiceAddressModel or a message returned
 * through the nested callback.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.ChoiceAddressModel;

public interface GetAreaSource {
//    带参数
//    parentId
//    level
    void getArea(String parentId, int level, GetAreaSourceCallback callback);
    interface GetAreaSourceCallback{
        void onLoaded(ChoiceAddressModel model);
        void onNotAvailable(String message);
    }
}
