/*
 * Declares a fetch that takes a url string and a user id, and hands an AuthInfosModel or an error
 * string to the nested callback.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.authInfos.AuthInfosModel;

public interface AuthInfosSource {

    void getAuthInfos(String url, int userId, AuthInfosCallback callback);

    interface AuthInfosCallback {
        void onLoaded(AuthInfosModel authInfosModel);
        void onNotAvailable(String error);
    }
}
