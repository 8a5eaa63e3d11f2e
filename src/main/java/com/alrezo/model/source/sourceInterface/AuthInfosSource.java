/*
 * Declares getAuthInfos, which takes a token and an int type and answers through AuthInfosCallback
 * with an AuthInfosModel or an error string.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.authInfos.AuthInfosModel;

public interface AuthInfosSource {
    void getAuthInfos(String token, int type, AuthInfosCallback callback);

    public interface AuthInfosCallback{

        public void onLoaded(AuthInfosModel model);

        public void onNotAvailable(String error);
    }

}
