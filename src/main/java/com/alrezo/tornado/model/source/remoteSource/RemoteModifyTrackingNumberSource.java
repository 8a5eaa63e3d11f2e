/*
 * Changes the logistics type and tracking number recorded for a merged order and returns the
 * server's AbsBaseModel<String> reply through a MyBaseCallback. It extends BaseRemoteSource
 * without implementing a source interface, stores each subscription in the inherited mDisposable,
 * runs the request on the IO scheduler and delivers results on the Android main thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.BaseRemoteSource;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteModifyTrackingNumberSource extends BaseRemoteSource {
    //入参：mergeOrderNo（订单编号），wuLiuType（物流类型），wuLiuNo（物流编号）
    public void modifyTrackingNumber(String mergeOrderNo,String wuLiuType,String wuLiuNo,
                                     @NonNull MyBaseCallback<AbsBaseModel<String>> callback) {
        // The three strings are sent positionally as mergeOrderNo, wuLiuType and wuLiuNo; nothing
        // is trimmed or checked here.
        MyAppService.myAppService.modifyTrackingNumber(mergeOrderNo, wuLiuType, wuLiuNo)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AbsBaseModel<String>>() {
                    @Override
                    public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                        // The stack trace is printed before the error is converted, so the raw
                        // Throwable is logged even though the caller only sees the result of
                        // ResponseError.handle.
                        e.printStackTrace();
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(@io.reactivex.rxjava3.annotations.NonNull AbsBaseModel<String> model) {
                        callback.onLoaded(model);
                    }
                });
    }
}
