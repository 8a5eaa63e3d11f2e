/*
 * Declares a fetch with no parameters, whose AuthResultModel or error string goes to the callback
 * interface declared above it.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.authresult.AuthResultModel;

public interface AuthResultSource {
    interface AuthResultCallback {
        void onLoaded(AuthResultModel authResultModel);
        void onNotAvailable(String error);
    }

    void getAuthResultCallback (AuthResultCallback callback);
}
