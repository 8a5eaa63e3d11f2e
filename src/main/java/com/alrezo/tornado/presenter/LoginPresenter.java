/*
 * Logs a user in through RemoteLoginSource, making sure a push device token goes with the request.
 * When Constants.DEVICE_TOKEN is empty, it first asks MobPush for a registration id, stores it
 * with a ",," prefix and sends the login from inside that callback. Otherwise it logs in at once.
 * Both paths share the same result handling: success records the returned content through
 * FengViewModel.processLogin and then notifies the view, and any other result reports both the
 * model and its error.
 */
package com.alrezo.tornado.presenter;

import android.text.TextUtils;

import com.mob.pushsdk.MobPush;
import com.alrezo.tornado.contract.LoginView;
import com.alrezo.tornado.model.bean.UserBean;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.remoteSource.RemoteLoginSource;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.utils.Constants;
import com.alrezo.tornado.utils.LLog;

public class LoginPresenter extends AbstractBaseSourcePresenter<LoginView, RemoteLoginSource> {

    private static final String TAG = LoginPresenter.class.getSimpleName();

    public LoginPresenter(final LoginView loginView) {
        super(loginView);
    }

    /**
     * Supplies the RemoteLoginSource that login reaches through the inherited source field.
     */
    @Override
    protected RemoteLoginSource createSource() {
        return new RemoteLoginSource();
    }

    /**
     * Every argument is forwarded unchanged to source.login after the device token, and this
     * method checks none of them.
     */
    public void login(final String loginAccount, final String userPwd, final String wxOpenID, final String qqOpenID,
                      final String wxUID, final String qqUID, final String userName, final String userImage, final int tag) {
        // The token is a shared static, so once one login has stored a registration id, later
        // logins skip the lookup.
        if (TextUtils.isEmpty(Constants.DEVICE_TOKEN)) {
            MobPush.getRegistrationId(cid -> {
                if (!TextUtils.isEmpty(cid)) {
                    // For example, a registration id of abc123 is stored as ",,abc123". If the id
                    // comes back empty, the token stays empty and the login below still runs with
                    // it.
                    Constants.DEVICE_TOKEN = ",," + cid;
                    LLog.d(TAG, "Constants.DEVICE_TOKEN " + Constants.DEVICE_TOKEN);
                }
                source.login(Constants.DEVICE_TOKEN, loginAccount, userPwd, wxOpenID, qqOpenID, wxUID, qqUID, userName, userImage, tag,
                        new MyBaseCallback<UserBean>() {
                            @Override
                            public void onLoaded(final UserBean userModel) {
                                if (userModel.getResult().equals("success")) {
                                    // processLogin runs before the view check, so a successful
                                    // login is applied even when the view has already been
                                    // detached.
                                    FengViewModel.processLogin(userModel.getContent());
                                    if (view != null) {
                                        view.onSuccess(userModel);
                                    }
                                } else {
                                    if (view != null) {
                                        // The view gets two failure calls in turn: first with the
                                        // whole model, then with its error text.
                                        view.onFailure(userModel);
                                        view.onFailure(userModel.getError());
                                    }
                                }
                            }

                            @Override
                            public void onNotAvailable(final String s) {
                                if (view != null) {
                                    view.onFailure(s);
                                }
                            }
                        });
            });
        } else {
            // Same request and handling as the branch above, sent immediately because a token is
            // already present.
            source.login(Constants.DEVICE_TOKEN, loginAccount, userPwd, wxOpenID, qqOpenID, wxUID, qqUID, userName, userImage, tag,
                    new MyBaseCallback<UserBean>() {
                        @Override
                        public void onLoaded(final UserBean userModel) {
                            if (userModel.getResult().equals("success")) {
                                FengViewModel.processLogin(userModel.getContent());
                                if (view != null) {
                                    view.onSuccess(userModel);
                                }
                            } else {
                                if (view != null) {
                                    view.onFailure(userModel);
                                    view.onFailure(userModel.getError());
                                }
                            }
                        }

                        @Override
                        public void onNotAvailable(final String s) {
                            if (view != null) {
                                view.onFailure(s);
                            }
                        }
                    });
        }
    }

}
