/*
 * Requests the current authentication result with the argument-free getAuthResult call. It passes
 * the AuthResultModel, or a converted error, to the AuthResultCallback on the Android main thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.authresult.AuthResultModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.AuthResultSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteAuthResultSource implements AuthResultSource {
    @Override
    public void getAuthResultCallback(AuthResultCallback authResultCallback) {
        // The request takes no arguments, so the result depends only on what the service
        // determines server-side. subscribeOn and observeOn split the work between the IO pool and
        // the main thread.
        MyAppService.myAppService.getAuthResult().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<AuthResultModel>() {
            // The subscription handle is not stored, so this class cannot cancel the pending call.
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(@NonNull AuthResultModel authResultModel) {
                authResultCallback.onLoaded(authResultModel);
            }

            // Errors are turned into ResponseError.handle's result before onNotAvailable is
            // called.
            @Override
            public void onError(Throwable e) {
                authResultCallback.onNotAvailable(ResponseError.handle(e));
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
