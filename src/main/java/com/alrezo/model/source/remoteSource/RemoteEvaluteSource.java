/*
 * Given an order id, fetches an EvaluteModel from the remote API through getEvalute and hands it
 * to an EvaluteSourceCallback. The fetch happens on an RxJava IO thread and the callback runs on
 * the Android main thread.
 */
package com.alrezo.model.source.remoteSource;

import com.alrezo.model.bean.evalute.EvaluteModel;
import com.alrezo.model.http.MyApiService;
import com.alrezo.model.http.MyRetrofit;
import com.alrezo.model.source.sourceInterface.EvaluteSource;
import com.alrezo.utils.ResponseError;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RemoteEvaluteSource implements EvaluteSource{
    @Override
    public void editGoodsState(String orderID, final EvaluteSourceCallback callback) {
        // The interface method being implemented is editGoodsState, but the request made here is
        // getEvalute with orderID passed unchanged.
        MyRetrofit.getRetrofit().create(MyApiService.class).getEvalute(orderID)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EvaluteModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EvaluteModel evaluteModel) {
                        callback.onLoaded(evaluteModel);
                    }

                    @Override
                    public void onError(Throwable e) {

                        // The error reaches the callback only after ResponseError.handle has
                        // converted it.
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
