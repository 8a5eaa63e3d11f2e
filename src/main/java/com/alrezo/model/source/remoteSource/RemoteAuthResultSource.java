/*
 * Queries the remote API for a user's authentication result by user ID. getAuthResultCallback
 * starts the request on an IO thread and reports either the AuthResultModel or an error converted
 * by ResponseError.handle to the AuthResultCallback on the main thread.
 */
package com.alrezo.model.source.remoteSource;

import com.alrezo.model.bean.authresult.AuthResultModel;
import com.alrezo.model.http.MyApiService;
import com.alrezo.model.http.MyRetrofit;
import com.alrezo.model.source.sourceInterface.AuthResultSource;
import com.alrezo.utils.ResponseError;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RemoteAuthResultSource implements AuthResultSource {

    @Override
    public void getAuthResultCallback(String userID, final AuthResultCallback callback) {
        // The two schedulers split the work: the HTTP call runs on Schedulers.io() and the
        // observer methods below run on the Android main thread.
        MyRetrofit.getRetrofit().create(MyApiService.class).getAuthResult(userID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AuthResultModel>() {
                    @Override
                    public void onError(Throwable e) {
                        // onNotAvailable receives the converted error; the raw Throwable goes no
                        // further than this method.
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    // Completion adds nothing, so the caller learns of success only through
                    // onLoaded and of failure only through onNotAvailable.
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(AuthResultModel authResultModel) {
                        callback.onLoaded(authResultModel);
                    }
                });
    }

}
