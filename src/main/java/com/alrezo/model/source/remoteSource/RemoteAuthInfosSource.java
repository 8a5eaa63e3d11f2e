/*
 * Loads authentication information for a user ID and an auth type from the remote API.
 * getAuthInfos runs the request on an IO thread and hands the AuthInfosModel, or an error
 * converted by ResponseError.handle, to the AuthInfosCallback on the main thread.
 */
package com.alrezo.model.source.remoteSource;

import com.alrezo.model.bean.authInfos.AuthInfosModel;
import com.alrezo.model.http.MyApiService;
import com.alrezo.model.http.MyRetrofit;
import com.alrezo.model.source.sourceInterface.AuthInfosSource;
import com.alrezo.utils.ResponseError;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RemoteAuthInfosSource implements AuthInfosSource {
    @Override
    public void getAuthInfos(String userID, int authType, final AuthInfosCallback callback) {

        // The request starts only when subscribe is called, and it runs on the IO scheduler;
        // results are switched to the main thread before any callback runs.
        MyRetrofit.getRetrofit().create(MyApiService.class).getAuthInfos(userID, authType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AuthInfosModel>() {
                    @Override
                    public void onError(Throwable e) {
                        // A failure is reported only once, through onNotAvailable, because onError
                        // ends the stream.
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onComplete() {

                    }

                    // The Disposable is not stored, so this request cannot be cancelled once it
                    // has started.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AuthInfosModel authInfosModel) {
                        // No null check is made here, so whatever model the service emits reaches
                        // onLoaded as is.
                        callback.onLoaded(authInfosModel);
                    }
                });

    }
}
