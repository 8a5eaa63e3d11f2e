/*
 * Declares changeUserInfos, which takes a nullable Integer user_id, a list of OkHttp multipart
 * file parts, a user name and an index. It answers with a UserBean or an error string.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.UserBean;

import java.util.List;

import okhttp3.MultipartBody;

public interface ChangeUserInfosResource {

    /**
     * 编辑个人信息
     */
    void changeUserInfos(Integer user_id, List<MultipartBody.Part> files, String user_name, int index, ChangeUserInfosResourceCallback callback);

    public interface ChangeUserInfosResourceCallback{

        public void onLoaded(UserBean userBean);

        public void onNotAvailable(String error);

    }
}
