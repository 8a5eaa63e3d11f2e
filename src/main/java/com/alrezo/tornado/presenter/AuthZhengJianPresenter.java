/*
 * Submits ZhengJian certification details, including two picture strings and a company type,
 * through RemoteAuthZhengjianSource and relays the reply to authZhengJianSuccess or
 * authZhengJianFail. As in the sibling presenters, detachPresenter nulls the view field so late
 * replies are dropped.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.AuthZhengJianView;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.remoteSource.RemoteAuthZhengjianSource;
import com.alrezo.tornado.model.source.sourceInterface.AuthZhengjianSource;

public class AuthZhengJianPresenter extends BasePresenter<AuthZhengJianView> {

    private AuthZhengJianView authZhengJianView;
    private RemoteAuthZhengjianSource remoteAuthZhengjianSource;

    public AuthZhengJianPresenter(AuthZhengJianView authZhengJianView) {
        this.authZhengJianView = authZhengJianView;

        attachPresenter(authZhengJianView);
        remoteAuthZhengjianSource = new RemoteAuthZhengjianSource();
    }

    /**
     * IDPicture and ImageUrl are strings forwarded as given; this method does no upload or
     * encoding of its own.
     */
    public void authZhengJian(String name, String IDCard, String IDPicture, String ImageUrl, String companyType) {
        remoteAuthZhengjianSource.authZhengjian(name, IDCard, IDPicture, ImageUrl, companyType, new AuthZhengjianSource.AuthZhengjianSourceCallback() {
            @Override
            public void onLoaded(BaseModel baseModel) {
                if (authZhengJianView != null) {
                    // Anything other than the exact string "success" counts as failure, with
                    // getError() as the message.
                    if (baseModel.getResult().equals("success")) {
                        authZhengJianView.authZhengJianSuccess(baseModel);
                    } else {
                        authZhengJianView.authZhengJianFail(baseModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String smg) {
                // Reached through the source's onNotAvailable path; its message goes to the view
                // unchanged.
                if (authZhengJianView != null) {
                    authZhengJianView.authZhengJianFail(smg);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        authZhengJianView = null;
    }
}
