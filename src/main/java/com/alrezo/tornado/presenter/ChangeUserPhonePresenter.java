/*
 * Sends a phone-number change request through a remote source and routes the answer to the view. A
 * response whose result equals "success" goes to changeUserPhoneSuccess with the whole model. Any
 * other result, or an unavailable source, goes to changeUserPhoneFail with an error string. The
 * view is held in a field that detachPresenter clears, and each callback checks it for null first,
 * so replies arriving after detaching are dropped.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.ChangeUserPhoneView;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.remoteSource.RemoteChangeUserPhoneSource;
import com.alrezo.tornado.model.source.sourceInterface.ChangeUserPhoneSource;

public class ChangeUserPhonePresenter extends BasePresenter<ChangeUserPhoneView> {

    private RemoteChangeUserPhoneSource remoteChangeUserPhoneSource;
    private ChangeUserPhoneView changeUserPhoneView;

    /**
     * The view field is set and attached before the source exists, so changeUserPhone can only be
     * used once construction has finished.
     */
    public ChangeUserPhonePresenter(ChangeUserPhoneView changeUserPhoneView) {
        this.changeUserPhoneView = changeUserPhoneView;
        attachPresenter(changeUserPhoneView);
        remoteChangeUserPhoneSource = new RemoteChangeUserPhoneSource();
    }

    /**
     * The new phone and both SMS codes are forwarded unchanged; the outcome comes back later
     * through the callback, not as a return value.
     */
    public void changeUserPhone(String newPhone,
                                String newSMSCode,
                                String oldSMSCode) {
        remoteChangeUserPhoneSource.getUserData(newPhone, newSMSCode, oldSMSCode, new ChangeUserPhoneSource.ChangeUserPhoneSourceCallback() {
            @Override
            public void onLoaded(BaseModel baseModel) {
                if (changeUserPhoneView != null) {
                    // The comparison is exact and case-sensitive, so a result of "Success" takes
                    // the fail branch and passes getError() to the view.
                    if (baseModel.getResult().equals("success")) {
                        changeUserPhoneView.changeUserPhoneSuccess(baseModel);
                    } else {
                        changeUserPhoneView.changeUserPhoneFail(baseModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (changeUserPhoneView != null) {
                    changeUserPhoneView.changeUserPhoneFail(error);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        changeUserPhoneView = null;
    }
}
