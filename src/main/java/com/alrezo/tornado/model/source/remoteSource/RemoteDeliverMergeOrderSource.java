/*
 * Sends the deliver request for a merge order and reports the string-payload reply to a
 * MyBaseCallback. The request is subscribed on an RxJava IO thread and the result is observed on
 * the Android main thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.BaseRemoteSource;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteDeliverMergeOrderSource extends BaseRemoteSource {

    /**
     * This class implements no source interface, so callers reach this method through the class
     * type itself.
     */
    public void getDeliverMergeOrder(String mergeOrderNo, String type,String resultNo,String isEnd,String isWuLiu, String uninLogRea, final MyBaseCallback<AbsBaseModel<String>> callback) {
        MyAppService.myAppService.deliverMergeOrder(mergeOrderNo, type, resultNo,isEnd,isWuLiu, uninLogRea).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<AbsBaseModel<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Kept in the field inherited from BaseRemoteSource; each call overwrites it, so
                // only the latest request's handle is held.
                mDisposable = d;
            }

            @Override
            public void onError(Throwable e) {
                callback.onNotAvailable(ResponseError.handle(e));
            }

            @Override
            public void onNext(AbsBaseModel<String> absBaseModel) {
                callback.onLoaded(absBaseModel);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
