/*
 * Loads the authentication records for one user and one authType through the remote source and
 * passes them to an AuthInfosView. getAuthInfos forwards the user ID and type with an anonymous
 * callback. The callback checks the stored view before calling the success or failure method.
 * detachPresenter clears that view, so late replies are dropped.
 */
package com.alrezo.presenter;

import com.alrezo.contract.AuthInfosView;
import com.alrezo.model.bean.authInfos.AuthInfosModel;
import com.alrezo.model.source.remoteSource.RemoteAuthInfosSource;
import com.alrezo.model.source.sourceInterface.AuthInfosSource;

public class AuthInfosPresenter extends BasePresenter<AuthInfosView> {
    private RemoteAuthInfosSource remoteAuthInfosSource;
    private AuthInfosView authInfosView;

    public AuthInfosPresenter(AuthInfosView authInfosView) {
        this.authInfosView =  authInfosView;
        attachPresenter(authInfosView);
        remoteAuthInfosSource = new RemoteAuthInfosSource();
    }
    /**
     * The caller chooses authType; the presenter forwards it without checking its range.
     */
    public void getAuthInfos(String userID, int authType) {
        remoteAuthInfosSource.getAuthInfos(userID, authType, new AuthInfosSource.AuthInfosCallback() {
            @Override
            public void onLoaded(AuthInfosModel authInfosModel) {
                // Because equals is called on the literal, a null result takes the failure branch
                // instead of throwing.
                if (authInfosView!= null) {
                    // A result other than "success" is reported to the view as a failure.
                    if ("success".equals(authInfosModel.getResult())) {
                        // The full AuthInfosModel is handed over, so the view extracts the records
                        // itself.
                        authInfosView.getAuthInfosSuccess(authInfosModel);
                    } else {
                        authInfosView.getAuthInfosFail(authInfosModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (authInfosView != null) {
                    // The source's unavailable case uses the same failure method as a non-success
                    // reply.
                    authInfosView.getAuthInfosFail(error);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        // Clears the only view reference that the callbacks consult.
        authInfosView = null;
    }
}
