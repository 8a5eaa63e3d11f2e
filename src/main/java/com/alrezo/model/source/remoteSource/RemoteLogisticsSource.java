/*
 * Loads logistics data and searches it by an expressDeliveryCN value, handing each result to a
 * MyBaseCallback. Both methods use the same pipeline. A fresh Retrofit service proxy makes the
 * request on the IO scheduler, and the answer is delivered on the Android main thread. An emitted
 * value goes to onLoaded. A failure goes to onNotAvailable after ResponseError.handle has
 * converted it. Neither method keeps its Disposable, so this class cannot cancel a request it
 * started.
 */
package com.alrezo.model.source.remoteSource;

import com.alrezo.model.bean.LogisticesModel;
import com.alrezo.model.bean.SearchLogisticesModel;
import com.alrezo.model.http.MyApiService;
import com.alrezo.model.http.MyRetrofit;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.sourceInterface.LogisticsSource;
import com.alrezo.utils.ResponseError;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RemoteLogisticsSource implements LogisticsSource {


    /**
     * Sends a request with no query values and returns at once; the result arrives later through
     * the callback.
     */
    @Override
    public void getLogistics(final MyBaseCallback<LogisticesModel> callback) {
        MyRetrofit.getRetrofit()
                .create(MyApiService.class)
                .getLogistics()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LogisticesModel>() {
                    // Dropping the Disposable here means the request runs to the end even if the
                    // caller no longer needs it.
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull LogisticesModel logisticesModel) {
                        callback.onLoaded(logisticesModel);
                    }

                    // Any thrown error, for example a network or parsing failure, is converted
                    // once by ResponseError.handle. Only onNotAvailable is called, never onLoaded.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Passes expressDeliveryCN to the API unchanged; null or empty values are not checked before
     * the request is sent.
     */
    @Override
    public void searchLogistics(String expressDeliveryCN, final MyBaseCallback<SearchLogisticesModel> callback) {
        MyRetrofit.getRetrofit()
                .create(MyApiService.class)
                .searchLogistics(expressDeliveryCN)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SearchLogisticesModel>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull SearchLogisticesModel searchLogisticesModel) {
                        callback.onLoaded(searchLogisticesModel);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    // Completion is ignored, so the callback only hears about items and errors,
                    // and a stream that completes empty produces no callback at all.
                    @Override
                    public void onComplete() {

                    }
                });
    }
}
