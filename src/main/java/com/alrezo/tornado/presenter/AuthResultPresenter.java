/*
 * Requests an AuthResultModel from RemoteAuthResultSource and routes it to getAuthResultSuccess or
 * getAuthResultFail; detachPresenter clears the view so late replies are dropped.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.AuthResultView;
import com.alrezo.tornado.model.bean.authresult.AuthResultModel;
import com.alrezo.tornado.model.source.remoteSource.RemoteAuthResultSource;
import com.alrezo.tornado.model.source.sourceInterface.AuthResultSource;

public class AuthResultPresenter extends BasePresenter<AuthResultView> {
    private AuthResultView authResultView;
    private RemoteAuthResultSource remoteAuthResultSource;

    public AuthResultPresenter(AuthResultView authResultView) {
        this.authResultView = authResultView;

        attachPresenter(authResultView);
        // The source exists from construction on, so getAuthResult can be called any number of
        // times, and each call registers a new anonymous callback.
        remoteAuthResultSource=new RemoteAuthResultSource();
    }

    public void getAuthResult() {
        remoteAuthResultSource.getAuthResultCallback(new AuthResultSource.AuthResultCallback() {
            @Override
            public void onLoaded(AuthResultModel authResultModel) {
                if (authResultView != null) {
                    // The match on "success" is exact: "SUCCESS" or " success" would go to
                    // getAuthResultFail with the model's error text.
                    if(authResultModel.getResult().equals("success")){
                        authResultView.getAuthResultSuccess(authResultModel);
                    }else {
                        authResultView.getAuthResultFail(authResultModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String smg) {
                if (authResultView != null) {
                    authResultView.getAuthResultFail(smg);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        // The callbacks read this field when a reply arrives, not when the request was made, so
        // clearing it also covers requests already sent.
        authResultView = null;
    }
}
