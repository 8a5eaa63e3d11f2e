/*
 * Sends user name, mobile, two image strings and an address through authTeacher. It returns the
 * BaseModel reply, or a converted error, to the callback on the Android main thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.AuthTeacherSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteAuthTeacherSource implements AuthTeacherSource {
    /**
     * This implements authShiMing, but the request it sends is authTeacher. userImg and companyImg
     * are passed as plain strings, exactly as given.
     */
    @Override
    public void authShiMing(String userName, String mobile, String userImg, String companyImg, String address, AuthTeacherSourceCallback callback) {
        // The request runs on the IO scheduler, and its results are observed on the main thread,
        // where the callback is invoked.
        MyAppService.myAppService.authTeacher(userName, mobile, userImg, companyImg, address).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseModel>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(@NonNull BaseModel baseModel) {
                callback.onLoaded(baseModel);
            }

            @Override
            public void onError(Throwable e) {
                // The Throwable is converted by ResponseError.handle, and only that converted
                // value is passed to onNotAvailable.
                callback.onNotAvailable(ResponseError.handle(e));
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
