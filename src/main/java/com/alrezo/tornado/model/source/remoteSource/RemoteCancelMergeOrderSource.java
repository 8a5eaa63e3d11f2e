/*
 * Sends a cancel-merge request for one order number and hands the server's reply to a
 * caller-supplied MyBaseCallback. The request is subscribed on the RxJava IO scheduler and the
 * result is observed on the Android main thread, so the callback can update views directly.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.AbsNewBaseModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.BaseRemoteSource;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.sourceInterface.CancelMergeOrderSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteCancelMergeOrderSource extends BaseRemoteSource implements CancelMergeOrderSource {


    @Override
    public void cancelMergeOrder(String orderNo,final MyBaseCallback<AbsNewBaseModel<String>> callback) {
        MyAppService.myAppService.cancelMergeOrder(orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AbsNewBaseModel<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored in the mDisposable field from BaseRemoteSource; each new call on
                        // this instance overwrites it, so the field refers only to the latest
                        // request.
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(AbsNewBaseModel<String> absNewBaseModel) {
                        callback.onLoaded(absNewBaseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    // Left empty, so a stream that completes without an item reaches neither
                    // onLoaded nor onNotAvailable.
                    @Override
                    public void onComplete() {

                    }
                });

    }
}
