/*
 * Contract for a fetch keyed by an int shop id and a type code, with DtGroupModel handed to the
 * nested callback.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.dtgroup.DtGroupModel;

/**
 * 获取动态分组
 */
public interface DtGroupSource {
    void getDtGroup(int shopId, int type, DtGroupSourceCallback callback);
    interface DtGroupSourceCallback {
        void onLoaded(DtGroupModel model);
        void onNotAvailable(String message);
    }
}
