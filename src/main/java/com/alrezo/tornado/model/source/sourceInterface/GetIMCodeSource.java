/*
 * Argument-free fetch whose callback names its success method onloaded, in lower case, and passes
 * it an IMCodeModel.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.imcode.IMCodeModel;

/**
 * 获取IM参数接口
 */
public interface GetIMCodeSource {

    void getImCode(GetIMCodeSourceCallback callback);
    interface GetIMCodeSourceCallback {

        void onloaded(IMCodeModel model);

        void onNotAvailable(String message);
    }
}
