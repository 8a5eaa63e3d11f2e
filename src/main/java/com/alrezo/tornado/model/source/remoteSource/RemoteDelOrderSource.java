/*
 * Deletes the order identified by the mergeOrderNo string and passes the server's BaseModel reply
 * to the callback. The request runs on the RxJava io scheduler, and the callback runs on the
 * Android main thread. Any failure is converted by ResponseError.handle and reported through
 * onNotAvailable. No state is kept between calls.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.DelOrderSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteDelOrderSource implements DelOrderSource {
    @Override
    public void delOrder(String mergeOrderNo, DelOrderSourceCallback callback) {
        MyAppService.myAppService
                .delOrder(mergeOrderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseModel baseModel) {

                        // A delivered reply is passed on without its content being checked, so the
                        // caller must inspect the BaseModel itself.
                        callback.onLoaded(baseModel);
                    }

                    @Override
                    public void onError(Throwable e) {

                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
