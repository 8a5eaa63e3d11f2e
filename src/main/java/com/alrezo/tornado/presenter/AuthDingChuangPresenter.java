/*
 * Triggers the DingChuang certification request, which takes no arguments, and relays the reply to
 * authDingChuangSuccess or authDingChuangFail.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.AuthDingChuangView;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.remoteSource.RemoteAuthDingchuangSource;
import com.alrezo.tornado.model.source.sourceInterface.AuthDingchuangSource;

public class AuthDingChuangPresenter extends BasePresenter<AuthDingChuangView> {

    private AuthDingChuangView authDingChuangView;
    private RemoteAuthDingchuangSource remoteAuthDingchuangSource;

    /**
     * The view is stored before attachPresenter and the source is created last, so authDingChuang
     * must not run until construction has finished.
     */
    public AuthDingChuangPresenter(AuthDingChuangView authDingChuangView) {
        this.authDingChuangView = authDingChuangView;

        attachPresenter(authDingChuangView);
        remoteAuthDingchuangSource = new RemoteAuthDingchuangSource();
    }

    public void authDingChuang() {
        remoteAuthDingchuangSource.authDingchuang(new AuthDingchuangSource.AuthDingchuangSourceCallback() {
            @Override
            public void onLoaded(BaseModel baseModel) {
                if (authDingChuangView != null) {
                    // For example, a result of "Success" or "fail" takes the failure branch, with
                    // baseModel.getError() as the message.
                    if (baseModel.getResult().equals("success")) {
                        authDingChuangView.authDingChuangSuccess(baseModel);
                    } else {
                        authDingChuangView.authDingChuangFail(baseModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String smg) {
                if (authDingChuangView != null) {
                    authDingChuangView.authDingChuangFail(smg);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        // Once this is null, both callback branches skip the view, so a reply that completes after
        // this call has no effect.
        authDingChuangView = null;
    }
}
