/*
 * Passes five certification values to RemoteAuthTeacherSource through its authShiMing method and
 * reports the reply via authTeacherSuccess or authTeacherFail.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.AuthTeacherView;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.remoteSource.RemoteAuthTeacherSource;
import com.alrezo.tornado.model.source.sourceInterface.AuthTeacherSource;

public class AuthTeacherPresenter extends BasePresenter<AuthTeacherView> {

    private AuthTeacherView authTeacherView;
    /**
     * Created in the constructor and never replaced, so every authTeacher call goes through the
     * same source instance.
     */
    private RemoteAuthTeacherSource remoteAuthTeacherSource;

    public AuthTeacherPresenter(AuthTeacherView authTeacherView) {
        this.authTeacherView = authTeacherView;

        attachPresenter(authTeacherView);
        remoteAuthTeacherSource = new RemoteAuthTeacherSource();
    }

    /**
     * name, phone, IDCard, ImageUrl and address are handed on in that order with no checks.
     */
    public void authTeacher(String name, String phone, String IDCard, String ImageUrl, String address) {
        remoteAuthTeacherSource.authShiMing(name, phone, IDCard, ImageUrl, address, new AuthTeacherSource.AuthTeacherSourceCallback() {
            @Override
            public void onLoaded(BaseModel baseModel) {
                if (authTeacherView != null) {
                    // Only the exact result "success" takes this branch; otherwise getError()
                    // becomes the failure message.
                    if (baseModel.getResult().equals("success")) {
                        authTeacherView.authTeacherSuccess(baseModel);
                    } else {
                        authTeacherView.authTeacherFail(baseModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String smg) {
                if (authTeacherView != null) {
                    authTeacherView.authTeacherFail(smg);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        // After this runs, replies already in flight reach neither view method.
        authTeacherView = null;
    }
}
