/*
 * Fetches a ChoiceAddressModel for an area code and type from the remote API: getArea builds the
 * service from the shared Retrofit instance, runs the request on an IO thread and reports the
 * model or a converted error to the caller's callback on the Android main thread.
 */
package com.alrezo.model.source.remoteSource;

import com.alrezo.model.bean.ChoiceAddressModel;
import com.alrezo.model.http.MyApiService;
import com.alrezo.model.http.MyRetrofit;
import com.alrezo.model.source.sourceInterface.GetAreaSource;
import com.alrezo.utils.ResponseError;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RemoteAreaSource implements GetAreaSource {

    @Override
    public void getArea(int areaCode, int type, final GetAreaSourceCallback callback) {
        // Subscribing on the IO scheduler keeps the network call off the UI thread, and observing
        // on the main thread lets the callback update views directly.
        MyRetrofit.getRetrofit().create(MyApiService.class).getArea(areaCode, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ChoiceAddressModel>() {
                    @Override
                    public void onError(Throwable e) {
                        // onError is terminal, so after ResponseError.handle converts the
                        // throwable and onNotAvailable is called, no onLoaded follows.
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    // Completion is ignored, so a stream that ended without an item would reach
                    // neither callback method.
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ChoiceAddressModel choiceAddressModel) {
                        callback.onLoaded(choiceAddressModel);
                    }
                });
    }
}
