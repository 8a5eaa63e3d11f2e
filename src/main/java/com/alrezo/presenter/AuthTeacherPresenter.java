/*
 * Submits a teacher authentication with name, phone, two image strings and address through the
 * remote source and reports the outcome to an AuthTeacherView. authTeacher passes these values to
 * the source's authShiMing method along with an anonymous callback. The callback checks the view
 * held here, which detachPresenter nulls, before choosing the success or failure method.
 */
package com.alrezo.presenter;

import com.alrezo.contract.AuthTeacherView;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.source.remoteSource.RemoteAuthTeacherSource;
import com.alrezo.model.source.sourceInterface.AuthTeacherSource;

public class AuthTeacherPresenter extends BasePresenter<AuthTeacherView> {
    private RemoteAuthTeacherSource remoteAuthTeacherSource;

    private AuthTeacherView authTeacherView;
    public AuthTeacherPresenter(AuthTeacherView authTeacherView) {
        this.authTeacherView = authTeacherView;
        attachPresenter(authTeacherView);
        remoteAuthTeacherSource = new RemoteAuthTeacherSource();
    }

    /**
     * All five parameters are Strings and are forwarded in order, so swapping two of them would
     * still compile.
     */
    public void authTeacher(String xingMing_CompanyName, String phone, String zhengJianImg, String otherImg,
                            String address) {
        remoteAuthTeacherSource.authShiMing(xingMing_CompanyName,phone, zhengJianImg, otherImg, address, new AuthTeacherSource.AuthTeacherSourceCallback() {
            @Override
            public void onLoaded(BaseModel baseModel) {
                if (authTeacherView != null) {
                    // Only the exact text "success" delivers the model; every other result
                    // delivers only the model's error.
                    if (baseModel.getResult().equals("success")) {
                        authTeacherView.authTeacherSuccess(baseModel);
                    } else {
                        authTeacherView.authTeacherFail(baseModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (authTeacherView != null) {
                    // An unavailable source is reported through authTeacherFail as well.
                    authTeacherView.authTeacherFail(error);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        // After this, replies still in flight find a null view and do nothing.
        authTeacherView = null;
    }
}
