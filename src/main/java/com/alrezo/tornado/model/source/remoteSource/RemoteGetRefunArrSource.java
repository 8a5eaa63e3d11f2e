/*
 * Loads a list of strings wrapped in AbsBaseModel from a parameterless service call, and hands the
 * wrapper to a MyBaseCallback. The call runs on the io scheduler and is observed on the Android
 * main thread, and its subscription is stored in the inherited mDisposable field.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.BaseRemoteSource;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.sourceInterface.GetRefunArrSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class RemoteGetRefunArrSource extends BaseRemoteSource implements GetRefunArrSource {
    @Override
    public void getRefunArr(final MyBaseCallback<AbsBaseModel<List<String>>> callback) {
        // The Observer's generic type must match the service's return type
        // AbsBaseModel<List<String>>, or the subscribe call will not compile.
        MyAppService.myAppService.getRefunArr().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<AbsBaseModel<List<String>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Each call replaces the previously stored handle.
                mDisposable = d;
            }

            @Override
            public void onError(Throwable e) {
                // Errors are mapped by ResponseError.handle, and the stream ends.
                callback.onNotAvailable(ResponseError.handle(e));
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(AbsBaseModel<List<String>> model) {
                // The whole wrapper is forwarded, so the caller unpacks the string list itself.
                callback.onLoaded(model);
            }
        });
    }
}
