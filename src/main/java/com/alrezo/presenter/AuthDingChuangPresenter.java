/*
 * Triggers a DingChuang authentication request that takes no arguments and reports the outcome to
 * an AuthDingChuangView. authDingChuang gives the remote source an anonymous callback, and the
 * callback picks the success or failure method based on the result string. detachPresenter clears
 * the view reference shared with that callback, so replies that arrive after detaching are
 * ignored.
 */
package com.alrezo.presenter;

import com.alrezo.contract.AuthDingChuangView;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.source.remoteSource.RemoteAuthDingchuangSource;
import com.alrezo.model.source.sourceInterface.AuthDingchuangSource;

public class AuthDingChuangPresenter extends BasePresenter<AuthDingChuangView> {
    private RemoteAuthDingchuangSource remoteAuthDingchuangSource;

    private AuthDingChuangView authDingChuangView;
    public AuthDingChuangPresenter(AuthDingChuangView authDingChuangView) {
        this.authDingChuangView = authDingChuangView;
        attachPresenter(authDingChuangView);
        remoteAuthDingchuangSource = new RemoteAuthDingchuangSource();
    }

    /**
     * Each call sends a separate request. Repeated calls are not merged, so the view can receive
     * several answers.
     */
    public void authDingChuang() {
        remoteAuthDingchuangSource.authDingchuang(new AuthDingchuangSource.AuthDingchuangSourceCallback() {
            @Override
            public void onLoaded(BaseModel baseModel) {
                if (authDingChuangView != null) {
                    // Only the exact text "success" counts as success; every other result goes to
                    // authDingChuangFail with the model's error.
                    if (baseModel.getResult().equals("success")) {
                        authDingChuangView.authDingChuangSuccess(baseModel);
                    } else {
                        authDingChuangView.authDingChuangFail(baseModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (authDingChuangView != null) {
                    // Unavailability of the source is reported through the same fail method.
                    authDingChuangView.authDingChuangFail(error);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        // The source is kept, and only the view link is cut.
        authDingChuangView = null;
    }
}
