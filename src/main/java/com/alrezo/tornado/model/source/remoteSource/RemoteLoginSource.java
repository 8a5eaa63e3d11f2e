package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.UserBean;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.BaseRemoteSource;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.utils.DeviceUtil;
import com.alrezo.tornado.utils.FengSettings;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Logs in with an account and password or a third-party id; the device info and the saved
 * invitation (agencyUUID) go along, as in registration.
 */
public class RemoteLoginSource extends BaseRemoteSource {

    public void login(String Androiddevice_token, String loginAccount, String userPwd, String wxOpenID,
                      String qqOpenID, String wxUID, String qqUID, String userName, String userImage, int tag,
                      final MyBaseCallback<UserBean> callback) {
        // getDeviceInfo and the share model are read when the call is built, on the calling
        // thread, not on io. With no saved share model, agencyUUID is sent as null.
        MyAppService.myAppService.login(Androiddevice_token, loginAccount, userPwd, wxOpenID, qqOpenID, wxUID, qqUID,
                        userName, userImage, tag, DeviceUtil.getDeviceInfo(),
                        FengSettings.getShareModel() == null ? null : FengSettings.getShareModel().getAgencyUUID())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The disposable is stored in the base class's mDisposable, so the base
                        // class can end the request; a later login replaces it.
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(UserBean userBean) {
                        callback.onLoaded(userBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors reach the callback as text made by ResponseError.handle; the
                        // caller never sees the exception.
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
