/*
 * Looks up the user record for a user ID and returns the TimUserByUserIDModel through a
 * MyBaseCallback. The request is subscribed on the RxJava IO scheduler and its events are observed
 * on the Android main thread, so the callback may update views directly. The Disposable is stored
 * in the inherited mDisposable field.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.TimUserByUserIDModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.BaseRemoteSource;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.sourceInterface.GetTimUserByUserIDSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteGetTimUserByUserIDSource extends BaseRemoteSource implements GetTimUserByUserIDSource {
    /**
     * userID is sent as given; an empty or null ID is not rejected here and reaches the service
     * unchanged.
     */
    @Override
    public void getTimUserByUserID(String userID, MyBaseCallback<TimUserByUserIDModel> callback) {
        MyAppService.myAppService.getTimUserByUserID(userID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TimUserByUserIDModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Each new call overwrites the stored Disposable, leaving only the latest
                        // request's handle.
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(TimUserByUserIDModel timUserByUserIDModel) {
                        callback.onLoaded(timUserByUserIDModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures reach the caller only through onNotAvailable, after
                        // ResponseError.handle converts the Throwable.
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
