/*
 * Fetches the activity property model from the shared service and delivers it, or an error
 * message, to a MyBaseCallback on the main thread. It extends BaseRemoteSource so the running
 * request's Disposable can be read back and disposed.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.ActivityPropertyModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.BaseRemoteSource;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.sourceInterface.ActivityPropertySource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteActivityPropertySource extends BaseRemoteSource implements ActivityPropertySource {
    @Override
    public void getActivityProperty(final MyBaseCallback<ActivityPropertyModel> callback) {
        // subscribeOn moves the network call to an IO thread, and observeOn brings every observer
        // method back to the Android main thread for the callback.
        MyAppService.myAppService.getActivityProperty().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ActivityPropertyModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Overwrites the inherited field, so after two calls only the second
                        // request's handle is held.
                        mDisposable = d;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The throwable is reduced to a string here because
                        // MyBaseCallback.onNotAvailable takes a String.
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onNext(ActivityPropertyModel model) {
                        callback.onLoaded(model);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
