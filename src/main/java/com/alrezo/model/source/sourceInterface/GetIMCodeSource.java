/*
 * Parameterless fetch that answers with an IMCodeModel or a message; the success method is spelled
 * onloaded, in lowercase.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.imcode.IMCodeModel;

public interface GetIMCodeSource {
    //获取IM code
    void getgetImCode(GetIMCodeSourceCallback getIMCodeSourceCallback);

    public interface GetIMCodeSourceCallback {
        void onloaded(IMCodeModel imCodeModel);

        void onNotAvailable(String msg);
    }
}
