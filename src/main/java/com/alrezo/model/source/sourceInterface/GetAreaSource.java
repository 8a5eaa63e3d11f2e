/*
 * Area-list lookup by parentId and type that answers through a nested callback with a
 * ChoiceAddressModel or a message.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.ChoiceAddressModel;

public interface GetAreaSource {
    //获取区域列表

    void getArea(int parentId, int type,  GetAreaSourceCallback callback);
    interface GetAreaSourceCallback {
        void onLoaded(ChoiceAddressModel choiceAddressModel);
        void onNotAvailable(String msg);
    }
}
