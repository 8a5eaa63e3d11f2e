/*
 * Updates a user's gender, name and optional avatar image through a remote source and reports the
 * returned user data or an error to the view. When a file is given it is first wrapped as a
 * multipart form part, then everything is passed to the source together with the user id. The view
 * field set in the constructor is checked in each callback and cleared by detachPresenter.
 */
package com.alrezo.presenter;

import android.support.annotation.Nullable;

import com.alrezo.contract.ChangeUserInfosView;
import com.alrezo.model.bean.UserBean;
import com.alrezo.model.source.remoteSource.RemoteChangeUserInfosResource;
import com.alrezo.model.source.sourceInterface.ChangeUserInfosResource;

import java.io.File;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ChangeUserInfosPresenter extends BasePresenter<ChangeUserInfosView> {

    private RemoteChangeUserInfosResource remoteChangeUserInfosResource;
    private ChangeUserInfosView changeUserInfosView;

    public ChangeUserInfosPresenter(ChangeUserInfosView changeUserInfosView) {
        this.changeUserInfosView = changeUserInfosView;
        attachPresenter(changeUserInfosView);

        remoteChangeUserInfosResource = new RemoteChangeUserInfosResource();
    }


    /**
     * 执行
     *
     * @param imageFile 用户头像
     */
    public void changeUserInfos(@Nullable Integer userGender, @Nullable File imageFile, @Nullable String userName
            , int userID) {
        // parts stays null when no image is given, so the source receives null rather than an
        // empty list; gender and name may likewise be null and are passed as they are.
        List<MultipartBody.Part> parts = null;
        if (null != imageFile) {
            // The builder serves only to produce the part list: the file becomes one form part
            // named "Imgs" with the file's own name as filename, so a file avatar.jpg yields a
            // single part with filename avatar.jpg.
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.addFormDataPart("Imgs", imageFile.getName(),
                    RequestBody.create(MultipartBody.FORM, imageFile));
            parts = builder.build().parts();
        }
        remoteChangeUserInfosResource.changeUserInfos(userGender, parts, userName, userID, new ChangeUserInfosResource.ChangeUserInfosResourceCallback() {
            @Override
            public void onLoaded(UserBean userBean) {

                if (changeUserInfosView != null) {
                    // Success needs a result of exactly "success"; any other result passes the
                    // bean's error field to changeUserInfosFail.
                    if (userBean.result.equals("success")) {
                        changeUserInfosView.changeUserInfosSuccess(userBean);
                    } else {
                        changeUserInfosView.changeUserInfosFail(userBean.error);
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {

                if (changeUserInfosView != null) {
                    changeUserInfosView.changeUserInfosFail(error);
                }
            }
        });
    }


    @Override
    public void detachPresenter() {
        changeUserInfosView = null;
    }


}
