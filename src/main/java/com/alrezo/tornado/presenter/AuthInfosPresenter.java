/*
 * Loads an AuthInfosModel for a given token and user type, then passes it to the view on success
 * or sends its error text on failure. detachPresenter clears the view reference, and any reply
 * that arrives after that is ignored.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.AuthInfosView;
import com.alrezo.tornado.model.bean.authInfos.AuthInfosModel;
import com.alrezo.tornado.model.source.remoteSource.RemoteAuthInfosSource;
import com.alrezo.tornado.model.source.sourceInterface.AuthInfosSource;

public class AuthInfosPresenter extends BasePresenter<AuthInfosView> {
    private AuthInfosView authInfosView;
    private RemoteAuthInfosSource remoteAuthInfosSource;

    public AuthInfosPresenter(AuthInfosView authInfosView) {
        this.authInfosView = authInfosView;

        attachPresenter(authInfosView);
        remoteAuthInfosSource = new RemoteAuthInfosSource();
    }

    /**
     * Token and UserType go to the source unchanged; this presenter neither reads nor checks them.
     */
    public void getAuthInfos(String Token, int UserType) {
        remoteAuthInfosSource.getAuthInfos(Token, UserType, new AuthInfosSource.AuthInfosCallback() {
            @Override
            public void onLoaded(AuthInfosModel authInfosModel) {
                if (authInfosView != null) {
                    // A null result is not "success", so it is reported to the view as a failure.
                    if ("success".equals(authInfosModel.getResult())) {
                        authInfosView.getAuthInfosSuccess(authInfosModel);
                    } else {
                        // The error text is passed on exactly as the model holds it, without a
                        // check.
                        authInfosView.getAuthInfosFail(authInfosModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String smg) {
                if (authInfosView != null) {
                    // Unavailability and rejection both end in getAuthInfosFail, so the view
                    // cannot tell them apart from the call alone.
                    authInfosView.getAuthInfosFail(smg);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        authInfosView = null;
    }
}
