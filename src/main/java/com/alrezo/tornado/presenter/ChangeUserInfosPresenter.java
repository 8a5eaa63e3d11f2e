/*
 * Updates the user's gender, name and userFunctionSequence, optionally with a new image file,
 * through a remote source, and reports the returned user to the view. changeUserInfos wraps the
 * file as a multipart form part before sending. The callback passes a "success" UserBean to
 * changeUserInfosSuccess, and any other result or an unavailable source to changeUserInfosFail.
 * detachPresenter clears the view so later replies are ignored.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.ChangeUserInfosView;
import com.alrezo.tornado.model.bean.UserBean;
import com.alrezo.tornado.model.source.remoteSource.RemoteChangeUserInfosResource;
import com.alrezo.tornado.model.source.sourceInterface.ChangeUserInfosResource;

import java.io.File;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ChangeUserInfosPresenter extends BasePresenter<ChangeUserInfosView>{

    private ChangeUserInfosView changeUserInfosView;

    private RemoteChangeUserInfosResource remoteChangeUserInfosResource;

    public ChangeUserInfosPresenter(ChangeUserInfosView changeUserInfosView) {

        this.changeUserInfosView = changeUserInfosView;
        attachPresenter(changeUserInfosView);

        remoteChangeUserInfosResource = new RemoteChangeUserInfosResource();
    }

    public void changeUserInfos(Integer userGender, File imageFile, String userName, String userFunctionSequence){
        // The builder is created even without a file, but it is only built when imageFile is
        // non-null; with no file the source receives null instead of a part list.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        if (imageFile != null) {
            // The part is named "Imgs" and keeps the file's own name. Its body is typed with
            // MultipartBody.FORM, the multipart/form-data media type.
            builder.addFormDataPart("Imgs", imageFile.getName(), RequestBody.create(MultipartBody.FORM, imageFile));
        }

        remoteChangeUserInfosResource.changeUserInfos(userGender, imageFile == null ? null : builder.build().parts(), userName, userFunctionSequence,
                new ChangeUserInfosResource.ChangeUserInfosResourceCallback() {
                    @Override
                    public void onLoaded(UserBean userBean) {
                        if(changeUserInfosView != null){
                            if(userBean.getResult().equals("success")){
                                changeUserInfosView.changeUserInfosSuccess(userBean);
                            }else{
                                changeUserInfosView.changeUserInfosFail(userBean.getError());
                            }
                        }
                    }

                    @Override
                    public void onNotAvailable(String error) {
                        if(changeUserInfosView != null){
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
