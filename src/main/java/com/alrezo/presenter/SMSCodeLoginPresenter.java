/*
 * Logs a user in with a phone number and SMS code and delivers the resulting UserBean or an error
 * text to the view. The inherited view field is the only state the callback reads, and it is
 * checked for null before each use.
 */
package com.alrezo.presenter;

import com.alrezo.contract.SMSCodeLoginView;
import com.alrezo.model.bean.UserBean;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.remoteSource.RemoteSMSCodeLoginSource;

public class SMSCodeLoginPresenter extends AbstractBasePresenter<SMSCodeLoginView> {

    private RemoteSMSCodeLoginSource mRemoteSMSCodeLoginSource;

    public SMSCodeLoginPresenter(SMSCodeLoginView tView) {
        super(tView);

        mRemoteSMSCodeLoginSource = new RemoteSMSCodeLoginSource();
    }

    public void smsCodeLogin(String androidDeviceToken, String userPhone, String smsCode) {
        // A fixed 0 is passed as the fourth argument, so callers cannot choose it; the device
        // token is forwarded unchanged.
        mRemoteSMSCodeLoginSource.smsCodeLogin(androidDeviceToken, userPhone, smsCode, 0, new MyBaseCallback<UserBean>() {
            @Override
            public void onLoaded(UserBean model) {
                if (view != null) {
                    // result and error are read as fields of UserBean here, not through getters.
                    if (model.result.equals("success")) {
                        view.onSuccess(model);
                    } else {
                        view.onFailure(model.error);
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (view != null) {
                    view.onFailure(error);
                }
            }
        });
    }

}
