/*
 * Declares one call that takes only a token and reports through AuthResultCallback with an
 * AuthResultModel or an error string.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.authresult.AuthResultModel;

public interface AuthResultSource {
    void getAuthResultCallback(String token, AuthResultCallback callback);

    public interface AuthResultCallback{

        public void onLoaded(AuthResultModel model);

        public void onNotAvailable(String error);
    }
}
