/*
 * Loads a user's footprint data, filtered by type and page, and reports it through a
 * GetMyFootprintCallback. Unlike most sources in this package, the callback methods are
 * onMyFootprintLoaded and onMyFootprintNotAvailable. The request runs on the IO scheduler, and the
 * callback runs on the Android main thread.
 */
package com.alrezo.model.source.remoteSource;

import com.alrezo.model.bean.MyFootprint.MyFootprintSuperModel;
import com.alrezo.model.http.MyApiService;
import com.alrezo.model.http.MyRetrofit;
import com.alrezo.model.source.sourceInterface.MyFootprintSource;
import com.alrezo.utils.ResponseError;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 获取我的足迹
 */
public class RemoteMyFootprintSource implements MyFootprintSource {
    /**
     * Sends userID, type and page to the getMyFootprintData endpoint unchanged and returns before
     * the response arrives.
     */
    @Override
    public void getMyFootprint(int userID, int type, int page, final GetMyFootprintCallback getMyFootprintCallback) {
        // Creates a fresh service proxy for each request.
        MyRetrofit
                .getRetrofit()
                .create(MyApiService.class)
                .getMyFootprintData(userID, type, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MyFootprintSuperModel>() {
                    // The Disposable is not stored, so the load cannot be cancelled here.
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull MyFootprintSuperModel footprintModel) {
                        getMyFootprintCallback.onMyFootprintLoaded(footprintModel);
                    }

                    // ResponseError.handle converts any failure, and the result goes to
                    // onMyFootprintNotAvailable instead of the loaded callback.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        getMyFootprintCallback.onMyFootprintNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
