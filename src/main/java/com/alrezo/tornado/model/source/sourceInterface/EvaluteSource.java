/*
 * A single check call that takes all ids as one String and hands either an EvaluteModel or a
 * message to its callback.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.evalute.EvaluteModel;

/**
 * 商家评价检查接口
 */
public interface EvaluteSource {
    void editGoodsState(String ids, EvaluteSourceCallback callback);
    interface EvaluteSourceCallback {
        void onLoaded(EvaluteModel model);
        void onNotAvailable(String message);
    }
}
