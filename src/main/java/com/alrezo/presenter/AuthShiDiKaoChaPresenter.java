/*
 * Submits a ShiDiKaoCha authentication with contact, phone, company name and address, and reports
 * the outcome to an AuthShiDiKaoChaView. authShiDiKaoCha passes the four strings to the remote
 * source's authShiMing method along with an anonymous callback. The callback checks the view held
 * here before calling success or failure. detachPresenter nulls that view, so replies that arrive
 * after detaching are dropped.
 */
package com.alrezo.presenter;

import com.alrezo.contract.AuthShiDiKaoChaView;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.source.remoteSource.RemoteAuthShiDiKaoChaSource;
import com.alrezo.model.source.sourceInterface.AuthShiDiKaoChaSource;

public class AuthShiDiKaoChaPresenter extends BasePresenter<AuthShiDiKaoChaView> {
    private RemoteAuthShiDiKaoChaSource remoteAuthShiDiKaoChaSource;

    private AuthShiDiKaoChaView authShiDiKaoChaView;
    public AuthShiDiKaoChaPresenter(AuthShiDiKaoChaView authShiDiKaoChaView) {
        this.authShiDiKaoChaView = authShiDiKaoChaView;
        attachPresenter(authShiDiKaoChaView);
        remoteAuthShiDiKaoChaSource = new RemoteAuthShiDiKaoChaSource();
    }
    /**
     * The four strings keep their order, so a change to the source method's parameter order must
     * be matched here.
     */
    public void authShiDiKaoCha(String contacts, String phone, String companyName, String address) {
        remoteAuthShiDiKaoChaSource.authShiMing(contacts, phone, companyName, address, new AuthShiDiKaoChaSource.AuthShiDiKaoChaSourceCallback() {
            @Override
            public void onLoaded(BaseModel baseModel) {
                if (authShiDiKaoChaView != null) {
                    // Only "success" passes the model on; any other result passes just the error
                    // text.
                    if (baseModel.getResult().equals("success")) {
                        authShiDiKaoChaView.authShiDiKaoChaSuccess(baseModel);
                    } else {
                        authShiDiKaoChaView.authShiDiKaoChaFail(baseModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (authShiDiKaoChaView!= null) {
                    // Unavailability shares the authShiDiKaoChaFail path with a rejected
                    // submission.
                    authShiDiKaoChaView.authShiDiKaoChaFail(error);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        // Only the view is released; the source object remains.
        authShiDiKaoChaView =null;
    }
}
