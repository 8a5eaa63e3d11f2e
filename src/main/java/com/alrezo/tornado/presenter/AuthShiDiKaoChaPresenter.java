/*
 * Submits four ShiDiKaoCha certification fields through RemoteAuthShiDiKaoChaSource, whose
 * authShiMing method performs the request, and reports the reply through authShiDiKaoChaSuccess or
 * authShiDiKaoChaFail. The view is held in a field that detachPresenter nulls, so callbacks that
 * finish later do nothing.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.AuthShiDiKaoChaView;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.remoteSource.RemoteAuthShiDiKaoChaSource;
import com.alrezo.tornado.model.source.sourceInterface.AuthShiDiKaoChaSource;

public class AuthShiDiKaoChaPresenter extends BasePresenter<AuthShiDiKaoChaView> {

    private AuthShiDiKaoChaView authShiDiKaoChaView;
    private RemoteAuthShiDiKaoChaSource remoteAuthShiDiKaoChaSource;

    public AuthShiDiKaoChaPresenter(AuthShiDiKaoChaView authShiDiKaoChaView) {
        this.authShiDiKaoChaView = authShiDiKaoChaView;

        attachPresenter(authShiDiKaoChaView);
        remoteAuthShiDiKaoChaSource = new RemoteAuthShiDiKaoChaSource();
    }

    /**
     * The four strings are forwarded to the source unchanged and in the same order.
     */
    public void authShiDiKaoCha(String contacters_CompanyName, String phoneNumber_UserPhone, String company, String addressStr) {
        remoteAuthShiDiKaoChaSource.authShiMing(contacters_CompanyName, phoneNumber_UserPhone, company, addressStr, new AuthShiDiKaoChaSource.AuthShiDiKaoChaSourceCallback() {
            @Override
            public void onLoaded(BaseModel baseModel) {
                if (authShiDiKaoChaView != null) {
                    // Success hands the whole BaseModel to the view; any other result hands over
                    // only getError().
                    if (baseModel.getResult().equals("success")) {
                        authShiDiKaoChaView.authShiDiKaoChaSuccess(baseModel);
                    } else {
                        authShiDiKaoChaView.authShiDiKaoChaFail(baseModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String smg) {
                // A request that produced no reply uses the same view method as a rejected reply,
                // with the source's message as the text.
                if (authShiDiKaoChaView != null) {
                    authShiDiKaoChaView.authShiDiKaoChaFail(smg);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        authShiDiKaoChaView = null;
    }
}
