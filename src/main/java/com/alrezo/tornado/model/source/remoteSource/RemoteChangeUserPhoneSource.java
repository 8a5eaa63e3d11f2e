/*
 * Submits a phone number change with the mobilecode and oldmobilecode values and reports the
 * server reply through a ChangeUserPhoneSourceCallback. The call runs on the IO scheduler and the
 * callback is invoked on the Android main thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.ChangeUserPhoneSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteChangeUserPhoneSource implements ChangeUserPhoneSource {
    /**
     * Despite its name, this method calls changeUserPhone and does not read data; mobile,
     * mobilecode and oldmobilecode are forwarded unchanged.
     */
    @Override
    public void getUserData(String mobile, String mobilecode, String oldmobilecode, ChangeUserPhoneSourceCallback callback) {
        MyAppService.myAppService.changeUserPhone(mobile, mobilecode, oldmobilecode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        callback.onLoaded(baseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error from the request stream is converted by ResponseError.handle
                        // before it reaches onNotAvailable.
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    // No callback is made on completion; the result reaches the caller only
                    // through onNext.
                    @Override
                    public void onComplete() {

                    }
                });
    }
}
