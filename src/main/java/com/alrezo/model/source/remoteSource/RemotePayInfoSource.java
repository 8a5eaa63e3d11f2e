/*
 * Fetches payment information for a keyID and passes the PayModel to a PayInfoSourceCallback. The
 * request runs on the IO scheduler, and the result or converted error arrives on the Android main
 * thread.
 */
package com.alrezo.model.source.remoteSource;

import com.alrezo.model.bean.GetAdvPayContentByAdvList.PayModel;
import com.alrezo.model.http.MyApiService;
import com.alrezo.model.http.MyRetrofit;
import com.alrezo.model.source.sourceInterface.PayInfoSource;
import com.alrezo.utils.LLog;
import com.alrezo.utils.ResponseError;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RemotePayInfoSource implements PayInfoSource {
    /**
     * keyID goes to the API as given, without a range check. The method returns before the
     * response arrives.
     */
    @Override
    public void getPayInfo(int keyID, final PayInfoSourceCallback callback) {
        // Builds a new service proxy for each call.
        MyRetrofit.getRetrofit()
                .create(MyApiService.class)
                .getPayInfo(keyID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PayModel>() {
                    // The Disposable is ignored, so the request cannot be cancelled from here.
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull PayModel payModel) {
                        callback.onLoaded(payModel);
                        // Logging happens after onLoaded returns, so the model is logged only once
                        // the callback has finished with it.
                        LLog.d("RemotePayInfoSource",payModel);
                    }

                    // Failures are converted by ResponseError.handle and reported through
                    // onNotAvailable; nothing is logged on this path.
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
