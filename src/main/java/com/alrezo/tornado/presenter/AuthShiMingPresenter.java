/*
 * Sends twelve ShiMing certification values, including coordinates held as strings, to
 * RemoteAuthShiMingSource and reports the outcome to authShiMingSuccess or authShiMingFail on the
 * view. The constructor stores the view, attaches it and creates the source; detachPresenter then
 * nulls the view so later replies are ignored.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.AuthShiMingView;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.remoteSource.RemoteAuthShiMingSource;
import com.alrezo.tornado.model.source.sourceInterface.AuthShiMingSource;

public class AuthShiMingPresenter extends BasePresenter<AuthShiMingView> {

    private AuthShiMingView authShiMingView;
    private RemoteAuthShiMingSource remoteAuthShiMingSource;

    public AuthShiMingPresenter(AuthShiMingView authShiMingView) {
        this.authShiMingView = authShiMingView;

        attachPresenter(authShiMingView);
        remoteAuthShiMingSource = new RemoteAuthShiMingSource();
    }

    /**
     * longitude and latitude arrive as strings and, like every other argument, are passed through
     * without parsing or range checks.
     */
    public void uthShiMing(String name, String IDCard, String IDPicture, String name2, String phone, String address
            , String longitude, String latitude, String province, String city, String area, String logo) {
        remoteAuthShiMingSource.authShiMing(name, IDCard, IDPicture, name2, phone, address, longitude, latitude, province, city, area, logo, new AuthShiMingSource.AuthShiMingSourceCallback() {
            @Override
            public void onLoaded(BaseModel baseModel) {
                if (authShiMingView != null) {
                    // A model whose result is "success" goes to the view whole; a result of
                    // "error", for example, instead sends getError() to authShiMingFail.
                    if (baseModel.getResult().equals("success")) {
                        authShiMingView.authShiMingSuccess(baseModel);
                    } else {
                        authShiMingView.authShiMingFail(baseModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String smg) {
                if (authShiMingView != null) {
                    authShiMingView.authShiMingFail(smg);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        authShiMingView = null;
    }
}
