/*
 * Declares one update that takes a boxed Integer sex, which can be null, a list of OkHttp
 * multipart parts and two name strings; the nested callback receives a UserBean or an error.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.UserBean;

import java.util.List;

import okhttp3.MultipartBody;

public interface ChangeUserInfosResource {

    interface ChangeUserInfosResourceCallback{
        void onLoaded(UserBean userBean);

        void onNotAvailable(String error);
    }

    void changeUserInfos(Integer sex, List<MultipartBody.Part> resources, String name, String nickName, ChangeUserInfosResourceCallback callback);

}
