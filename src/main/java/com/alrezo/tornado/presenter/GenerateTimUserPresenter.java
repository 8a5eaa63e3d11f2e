/*
 * Fetches Tencent IM credentials from the backend and logs into IM with them. The member path gets
 * a signature for the current user and stores it on the shared user bean from FengViewModel. It
 * then calls LoginUtil.loginTIM with that bean. The visitor path sends the imcode from the
 * caller's model and passes the response model to loginVisitorTIM. Results are only logged, so
 * callers get no success or failure signal.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.model.bean.UserBean;
import com.alrezo.tornado.model.bean.imcode.IMCodeModel;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.remoteSource.RemoteGenerateTimUserSource;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.LoginUtil;
import com.tencent.TIMCallBack;

public class GenerateTimUserPresenter {
    private static final String TAG = GenerateTimUserPresenter.class.getSimpleName();

    public static void generateTimUserSigStatic() {
        new RemoteGenerateTimUserSource().generateTimUserSource(new MyBaseCallback<UserBean>() {
            @Override
            public void onLoaded(UserBean model) {
                LLog.e(TAG, "generateTimUserSigStatic onSuccess");
                // When the shared user's ID is 0, the returned credentials are neither stored nor
                // used for login.
                if (FengViewModel.getUserBean().getUserID() == 0)
                    return;
                // Written to the shared bean before login, so loginTIM receives the new user and
                // signature on that same object.
                FengViewModel.getUserBean().setTimUser(model.getContent().getTimUser());
                FengViewModel.getUserBean().setTimUserSig(model.getContent().getTimUserSig());
                // Both outcomes are only logged at error level, and a failed login is not retried.
                LoginUtil.loginTIM(FengViewModel.getUserBean(), new TIMCallBack() {
                    @Override
                    public void onError(int i, String s) {
                        LLog.e(TAG, "loginTIM onError code: " + i + " desc: " + s);
                    }

                    @Override
                    public void onSuccess() {
                        LLog.e(TAG, "loginTIM onSuccess");
                    }
                });
            }

            @Override
            public void onNotAvailable(String failureMsg) {
                LLog.e(TAG, "generateTimUserSigStatic onFailure:" + failureMsg);
            }
        });
    }

    public static void generateTimVisitorSigStatic(IMCodeModel imCodeModel) {
        // The imcode comes from the caller's model, but it is the response model, not the
        // argument, that reaches the visitor login.
        new RemoteGenerateTimUserSource().generateVisitorTimUserSource(imCodeModel.getContent().getImcode(), new MyBaseCallback<IMCodeModel>() {
            @Override
            public void onLoaded(IMCodeModel model) {
                LLog.e(TAG, "generateTimUserSigStatic onSuccess");
                LoginUtil.loginVisitorTIM(model, new TIMCallBack() {
                    @Override
                    public void onError(int i, String s) {
                        LLog.e(TAG, "loginTIM onError code: " + i + " desc: " + s);
                    }

                    @Override
                    public void onSuccess() {
                        LLog.e(TAG, "loginTIM onSuccess");
                    }
                });
            }

            @Override
            public void onNotAvailable(String failureMsg) {
                // A request failure is logged under the member path's message text and does not
                // reach IM login.
                LLog.e(TAG, "generateTimUserSigStatic onFailure:" + failureMsg);
            }
        });
    }

}
