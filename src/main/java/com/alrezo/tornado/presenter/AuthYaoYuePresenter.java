/*
 * Sends five YaoYue fields to RemoteAuthYaoyueSource, whose authZhengjian method makes the
 * request, and maps the reply onto authYaoYueSuccess or authYaoYueFail.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.AuthYaoYueView;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.remoteSource.RemoteAuthYaoyueSource;
import com.alrezo.tornado.model.source.sourceInterface.AuthYaoyueSource;

public class AuthYaoYuePresenter extends BasePresenter<AuthYaoYueView> {

    private AuthYaoYueView authYaoYueView;
    /**
     * This is the only source this presenter uses; the constructor builds it after calling
     * attachPresenter.
     */
    private RemoteAuthYaoyueSource remoteAuthYaoyueSource;

    public AuthYaoYuePresenter(AuthYaoYueView authYaoYueView) {
        this.authYaoYueView = authYaoYueView;

        attachPresenter(authYaoYueView);
        remoteAuthYaoyueSource = new RemoteAuthYaoyueSource();
    }

    /**
     * QQ and WeChat are plain strings passed on as given, alongside name, Company and phone.
     */
    public void authYaoYue(String name, String Company, String phone, String QQ, String WeChat) {
        remoteAuthYaoyueSource.authZhengjian(name, Company, phone, QQ, WeChat, new AuthYaoyueSource.AuthYaoyueSourceCallback() {
            @Override
            public void onLoaded(BaseModel baseModel) {
                if (authYaoYueView != null) {
                    // For example, result "success" calls authYaoYueSuccess with the model, while
                    // result "failed" calls authYaoYueFail with getError().
                    if (baseModel.getResult().equals("success")) {
                        authYaoYueView.authYaoYueSuccess(baseModel);
                    } else {
                        authYaoYueView.authYaoYueFail(baseModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String smg) {
                if (authYaoYueView != null) {
                    // Both failure paths share authYaoYueFail, so the view receives only text
                    // either way.
                    authYaoYueView.authYaoYueFail(smg);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        authYaoYueView = null;
    }
}
