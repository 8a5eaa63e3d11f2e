/*
 * Fetches the authentication result for a given user through the remote source and hands it to an
 * AuthResultView. getAuthResult passes the user ID and an anonymous callback to
 * getAuthResultCallback. The callback first checks the stored view, which detachPresenter nulls,
 * and then picks the success or failure method from the result string.
 */
package com.alrezo.presenter;

import com.alrezo.contract.AuthResultView;
import com.alrezo.model.bean.authresult.AuthResultModel;
import com.alrezo.model.source.remoteSource.RemoteAuthResultSource;
import com.alrezo.model.source.sourceInterface.AuthResultSource;

public class AuthResultPresenter extends BasePresenter<AuthResultView> {
    private RemoteAuthResultSource remoteAuthResultSource;
    private AuthResultView authResultView;

    public AuthResultPresenter(AuthResultView authResultView) {
        this.authResultView =  authResultView;
        attachPresenter(authResultView);
        remoteAuthResultSource = new RemoteAuthResultSource();
    }
    /**
     * The user ID is forwarded unchanged, with no check for null or empty values.
     */
    public void getAuthResult(String userID) {
        remoteAuthResultSource.getAuthResultCallback(userID, new AuthResultSource.AuthResultCallback() {
            @Override
            public void onLoaded(AuthResultModel authResultModel) {
                if (authResultView != null) {
                    // Only the exact text "success" delivers the model; any other result delivers
                    // the model's error text.
                    if (authResultModel.getResult().equals("success")) {
                        authResultView.getAuthResultSuccess(authResultModel);
                    } else {
                        authResultView.getAuthResultFail(authResultModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (authResultView != null) {
                    // When the source cannot answer, the view gets the same failure method.
                    authResultView.getAuthResultFail(error);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        // Once cleared, any reply that arrives later is ignored.
        authResultView = null;
    }
}
