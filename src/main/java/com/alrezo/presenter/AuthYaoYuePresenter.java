/*
 * Submits a YaoYue authentication with name, address, phone, QQ and WeiXin contacts through the
 * remote source and reports the outcome to an AuthYaoYueView. authYaoYue forwards the five strings
 * to the source's authZhengjian method along with an anonymous callback. The callback checks the
 * stored view before calling success or failure. detachPresenter nulls that view so late replies
 * are dropped.
 */
package com.alrezo.presenter;

import com.alrezo.contract.AuthYaoYueView;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.source.remoteSource.RemoteAuthYaoyueSource;
import com.alrezo.model.source.sourceInterface.AuthYaoyueSource;

public class AuthYaoYuePresenter extends BasePresenter<AuthYaoYueView> {
    private RemoteAuthYaoyueSource remoteAuthYaoyueSource;

    private AuthYaoYueView authYaoYueView;
    public AuthYaoYuePresenter(AuthYaoYueView authYaoYueView) {
        this.authYaoYueView = authYaoYueView;
        attachPresenter(authYaoYueView);
        remoteAuthYaoyueSource = new RemoteAuthYaoyueSource();
    }

    /**
     * The five strings are passed on unchanged and in order, without any presence check.
     */
    public void authYaoYue(String xingMing_CompanyName, String address, String phone, String userQQ, String userWeiXin) {
        remoteAuthYaoyueSource.authZhengjian(xingMing_CompanyName, address, phone, userQQ, userWeiXin, new AuthYaoyueSource.AuthYaoyueSourceCallback() {
            @Override
            public void onLoaded(BaseModel baseModel) {
                if (authYaoYueView != null) {
                    // Only "success" hands over the model; any other result hands over only the
                    // error text.
                    if (baseModel.getResult().equals("success")) {
                        authYaoYueView.authYaoYueSuccess(baseModel);
                    } else {
                        authYaoYueView.authYaoYueFail(baseModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (authYaoYueView != null) {
                    // Unavailability shares the failure method with a rejected request.
                    authYaoYueView.authYaoYueFail(error);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        // The source is kept, and only the view link is cut.
        authYaoYueView = null;
    }
}
