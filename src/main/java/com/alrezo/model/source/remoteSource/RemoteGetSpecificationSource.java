/*
 * Fetches the multi-specification details for one goods key ID and hands the result to a
 * MyBaseCallback. A fresh MyApiService proxy is built from the shared Retrofit instance on every
 * call. The request is subscribed on the RxJava io scheduler and observed on the Android main
 * thread, so both callback methods run on the UI thread. A failure goes through
 * ResponseError.handle before onNotAvailable receives it.
 */
package com.alrezo.model.source.remoteSource;

import com.alrezo.model.bean.SpecificationModel;
import com.alrezo.model.http.MyApiService;
import com.alrezo.model.http.MyRetrofit;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.sourceInterface.GetSpecificationSource;
import com.alrezo.utils.ResponseError;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RemoteGetSpecificationSource implements GetSpecificationSource {

    @Override
    public void getSpecification(int goodsMultiSpecificationKeyID, final MyBaseCallback<SpecificationModel> baseCallback) {
        // The key ID goes to getGoodsMultiSpecificationInfo unchanged. subscribeOn keeps the
        // network work off the calling thread, and observeOn brings the emissions back to the main
        // thread.
        MyRetrofit.getRetrofit().create(MyApiService.class).getGoodsMultiSpecificationInfo(goodsMultiSpecificationKeyID).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SpecificationModel>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SpecificationModel value) {
                baseCallback.onLoaded(value);
            }

            @Override
            public void onError(Throwable e) {
                baseCallback.onNotAvailable(ResponseError.handle(e));

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
