/*
 * Registers a user by sending the phone, password, SMS code, social-login ids and profile fields,
 * together with the stored agency UUID and device info, through MyAppService. The UserBean result
 * reaches the callback on the main thread. On successful completion, a stored share model of type
 * 10 is updated to type 13.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.ShareModel;
import com.alrezo.tornado.model.bean.UserBean;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.RegisterSource;
import com.alrezo.tornado.utils.DeviceUtil;
import com.alrezo.tornado.utils.FengSettings;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteRegisterSource implements RegisterSource {

    @Override
    public void register(String userPhone, String userPwd, String SMSCode, String wxOpenID, String qqOpenID, String wxUID, String qqUID, String userName, String userImage, String userWexin, String userQQ, final RegisterSourceCallback callback) {

        // The agency UUID and DeviceUtil.getDeviceInfo() are evaluated here on the caller's
        // thread, before the subscription. They reflect the share model as it was before any type
        // change made in onComplete.
        MyAppService.myAppService.register(userPhone, userPwd, SMSCode, wxOpenID, qqOpenID, wxUID, qqUID, userName, userImage, userWexin, userQQ, FengSettings
                .getShareModel().getAgencyUUID(), DeviceUtil.getDeviceInfo())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserBean userBean) {

                        callback.onLoaded(userBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onNotAvailable(ResponseError.handle(e));


                    }

                    // Runs only after a success, since RxJava never calls onComplete after
                    // onError. It also runs after onLoaded, so code in onLoaded that reads the
                    // share model still sees type 10.
                    @Override
                    public void onComplete() {
                        // after registering, a share of type 10 becomes type 13
                        ShareModel shareModel = FengSettings.getShareModel();
                        // Example: a stored type of 10 becomes 13 and is saved back. Any other
                        // type, 13 included, is left as it is and nothing is written.
                        if (shareModel.getType() == 10) {
                            shareModel.setType(13);
                            FengSettings.setShareModel(shareModel);
                        }
                    }
                });

    }

}
