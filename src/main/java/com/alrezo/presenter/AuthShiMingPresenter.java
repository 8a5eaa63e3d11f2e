/*
 * Submits a ShiMing authentication made of identity, shop, contact and location fields through the
 * remote source and reports the outcome to an AuthShiMingView. uthShiMing forwards all eleven
 * strings, in order, to authShiMing with an anonymous callback. The callback checks the stored
 * view before choosing success or failure. detachPresenter nulls that view, so later replies are
 * ignored.
 */
package com.alrezo.presenter;

import com.alrezo.contract.AuthShiMingView;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.source.remoteSource.RemoteAuthShiMingSource;
import com.alrezo.model.source.sourceInterface.AuthShiMingSource;

public class AuthShiMingPresenter extends BasePresenter<AuthShiMingView> {
    private RemoteAuthShiMingSource remoteAuthShiMingSource;

    private AuthShiMingView authShiMingView;
    public AuthShiMingPresenter(AuthShiMingView authShiMingView) {
        this.authShiMingView = authShiMingView;
        attachPresenter(authShiMingView);
        remoteAuthShiMingSource = new RemoteAuthShiMingSource();
    }
    /**
     * Longitude and latitude arrive as Strings and are passed on as they are, so their formatting
     * is set by the caller.
     */
    public void uthShiMing(String xingMing_CompanyName, String zhengJianNo, String zhengJianImg, String shopName,
                           String phone, String address, String longitude, String latitude, String province,
                           String city, String area) {
        // Argument order has to match the source method exactly, because every parameter is a
        // String and a swap would still compile.
        remoteAuthShiMingSource.authShiMing(xingMing_CompanyName, zhengJianNo, zhengJianImg, shopName, phone, address, longitude,
                latitude, province, city, area, new AuthShiMingSource.AuthShiMingSourceCallback() {
            @Override
            public void onLoaded(BaseModel baseModel) {
                if (authShiMingView != null) {
                    // Only "success" sends the model; any other result sends only the error text.
                    if (baseModel.getResult().equals("success")) {
                        authShiMingView.authShiMingSuccess(baseModel);
                    } else {
                        authShiMingView.authShiMingFail(baseModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (authShiMingView!= null) {
                    // The source's unavailable case uses the same failure method as a rejected
                    // request.
                    authShiMingView.authShiMingFail(error);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        // Clearing the view here is what keeps pending callbacks from reaching it.
        authShiMingView = null;
    }

}
