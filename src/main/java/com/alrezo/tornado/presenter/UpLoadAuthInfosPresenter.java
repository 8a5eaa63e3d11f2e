/*
 * Uploads insurance authentication data, given as a JSON string, through a remote source and
 * reports the result to the view. The source calls back through getUserLoaded with a model or
 * getUserNotAvailable with an error string. A result of exactly "success" goes to
 * upLoadAuthInfosSuccess. Anything else goes to upLoadAuthInfosFail.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.UpLoadAuthInfosView;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.remoteSource.RemoteUploadAuthSource;
import com.alrezo.tornado.model.source.sourceInterface.UploadAuthSource;

public class UpLoadAuthInfosPresenter extends BasePresenter<UpLoadAuthInfosView> {
    private UpLoadAuthInfosView upLoadAuthInfosView;
    private RemoteUploadAuthSource remoteUploadAuthSource;

    public UpLoadAuthInfosPresenter(UpLoadAuthInfosView upLoadAuthInfosView) {
        this.upLoadAuthInfosView = upLoadAuthInfosView;
        attachPresenter(upLoadAuthInfosView);
        remoteUploadAuthSource = new RemoteUploadAuthSource();
    }

    /**
     * baoDanJson is passed to the source as is; this method neither parses nor checks it.
     */
    public void upLoadInsuranceAuthInfos(String baoDanJson) {
        remoteUploadAuthSource.uploadInsuranceAuth(baoDanJson, new UploadAuthSource.UploadAuthSourceCallback() {
            @Override
            public void getUserLoaded(BaseModel model) {
                if (null != upLoadAuthInfosView) {
                    if (model.getResult().equals("success")) {
                        upLoadAuthInfosView.upLoadAuthInfosSuccess(model);
                    } else {
                        upLoadAuthInfosView.upLoadAuthInfosFail(model.getError());
                    }
                }
            }

            @Override
            public void getUserNotAvailable(String error) {
                if (null != upLoadAuthInfosView) {
                    upLoadAuthInfosView.upLoadAuthInfosFail(error);
                }
            }
        });
    }

    /**
     * Has no body, so a call sends no request and leaves the view untouched.
     */
    public void upLoadNameAuthInfos() {
    }

    @Override
    public void detachPresenter() {
        // After this, replies from an upload still in progress are dropped.
        upLoadAuthInfosView = null;
    }
}
