/*
 * Fetches the evaluation for one order number and hands the EvaluteModel to an
 * EvaluteSourceCallback, with the request on an RxJava IO thread and the callback on the Android
 * main thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.evalute.EvaluteModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.EvaluteSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteEvaluteSource implements EvaluteSource {
    @Override
    public void editGoodsState(String orderNo, final EvaluteSourceCallback callback) {
        // The interface method named editGoodsState here calls getEvalute with the order number as
        // given, unchecked for null or empty.
        MyAppService.myAppService.getEvalute(orderNo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<EvaluteModel>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            // Failures reach the callback after ResponseError.handle converts the Throwable.
            @Override
            public void onError(Throwable e) {
                callback.onNotAvailable(ResponseError.handle(e));
            }

            @Override
            public void onNext(EvaluteModel evaluteModel) {
                callback.onLoaded(evaluteModel);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
