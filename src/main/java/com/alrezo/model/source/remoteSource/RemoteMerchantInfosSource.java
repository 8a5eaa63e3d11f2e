/*
 * Fetches merchant information for a userID and merchantID pair and reports it to a
 * MerchantInfosCallback. The request runs on the IO scheduler, and its result or converted error
 * arrives on the Android main thread.
 */
package com.alrezo.model.source.remoteSource;

import com.alrezo.model.bean.merchantInfos.MerchantModel;
import com.alrezo.model.http.MyApiService;
import com.alrezo.model.http.MyRetrofit;
import com.alrezo.model.source.sourceInterface.MerchantInfosSource;
import com.alrezo.utils.ResponseError;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RemoteMerchantInfosSource implements MerchantInfosSource {
    /**
     * Passes both IDs to the API as given; zero or negative IDs are not rejected here. The method
     * returns before the response arrives.
     */
    @Override
    public void getMerchantInfos(int userID, int merchantID, final MerchantInfosCallback callback) {
        // Creates a new service proxy for each call instead of reusing one.
        MyRetrofit
                .getRetrofit()
                .create(MyApiService.class)
                .getMerchantInfos(userID, merchantID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MerchantModel>() {
                    // The Disposable is discarded, so the request cannot be cancelled through this
                    // class.
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull MerchantModel merchantModel) {
                        callback.onLoaded(merchantModel);
                    }

                    // A failure reaches the caller only as the ResponseError built by
                    // ResponseError.handle.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
