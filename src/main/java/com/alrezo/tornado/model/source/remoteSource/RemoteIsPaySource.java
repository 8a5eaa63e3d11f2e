/*
 * Calls the isPay endpoint with seven order-related String values and reports the
 * AbsBaseModel<String> to a MyBaseCallback. It extends BaseRemoteSource instead of implementing a
 * source interface, and stores the subscription's Disposable in the inherited mDisposable field.
 * The request runs on the IO scheduler and the callback runs on the Android main thread.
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

public class RemoteIsPaySource extends BaseRemoteSource {

    /**
     * All seven Strings are passed in the same order as declared; because every parameter has type
     * String, swapping two at a call site still compiles but sends the values to the wrong server
     * fields.
     */
    public void isPay(String mergeWeikuanOrderNo, String mergeUnionOrderNo, String mergeOrderNo, String orderNo, String keyID, String authID, String otherType, final MyBaseCallback<AbsBaseModel<String>> callback){
        MyAppService.myAppService.isPay(mergeWeikuanOrderNo,mergeUnionOrderNo,mergeOrderNo,orderNo,keyID,authID,otherType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AbsBaseModel<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Overwritten on each isPay call, so mDisposable refers only to the most
                        // recent request.
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(AbsBaseModel<String> model) {
                        callback.onLoaded(model);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The caller sees the value returned by ResponseError.handle, not the raw
                        // Throwable.
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
