/*
 * Fetches AuthInfosModel data for one user and authentication type through getAuthInfos. It
 * delivers the result, or a converted error, to the AuthInfosCallback on the main thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.authInfos.AuthInfosModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.AuthInfosSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteAuthInfosSource implements AuthInfosSource {
    @Override
    public void getAuthInfos(String userID, int authType, AuthInfosCallback authInfosCallback) {
        // userID and authType are sent unchanged; a null userID is passed through without any
        // check. The IO scheduler runs the request, and the main thread receives the result.
        MyAppService.myAppService.getAuthInfos(userID, authType).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<AuthInfosModel>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(@NonNull AuthInfosModel authInfosModel) {
                // The typed AuthInfosModel goes straight to onLoaded, so callers need no cast.
                authInfosCallback.onLoaded(authInfosModel);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Only the output of ResponseError.handle reaches the callback, never the raw
                // Throwable.
                authInfosCallback.onNotAvailable(ResponseError.handle(e));
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
