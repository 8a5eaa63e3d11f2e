/*
 * Looks up delivery information for an express number and passes the model to a MyBaseCallback. It
 * extends BaseRemoteSource so the subscription handle can be kept in the inherited mDisposable
 * field. The lookup runs on the RxJava IO scheduler, and results and errors are delivered on the
 * Android main thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.ExpressDeliveryInfoByNumModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.BaseRemoteSource;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.sourceInterface.GetExpressDeliveryInfoByNumSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteGetExpressDeliveryInfoByNumSource extends BaseRemoteSource implements GetExpressDeliveryInfoByNumSource {
    @Override
    public void getExpressDeliveryInfoByNum(String expressNum, final MyBaseCallback<ExpressDeliveryInfoByNumModel> callback) {
        // expressNum is forwarded as given, with no trimming, empty check or null check in this
        // method.
        MyAppService.myAppService.getExpressDeliveryInfoByNum(expressNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ExpressDeliveryInfoByNumModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The field is overwritten on each call, so only the most recent lookup's
                        // handle is held by this instance.
                        mDisposable = d;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures reach the caller only in the form that ResponseError.handle
                        // gives them.
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onNext(ExpressDeliveryInfoByNumModel model) {
                        callback.onLoaded(model);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
