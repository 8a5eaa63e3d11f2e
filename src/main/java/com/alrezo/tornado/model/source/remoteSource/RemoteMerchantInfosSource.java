/*
 * Loads the information for one merchant by merchantID and passes the MerchantModel reply to a
 * MerchantInfosCallback. The request runs on the RxJava IO scheduler and both callback methods run
 * on the Android main thread, after getMerchantInfos has returned.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.merchantInfos.MerchantModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.MerchantInfosSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteMerchantInfosSource implements MerchantInfosSource {

    @Override
    public void getMerchantInfos(int merchantID, MerchantInfosCallback callback) {
        // The reply type is MerchantModel, even though the onNext parameter is named
        // merchantInfosModel; it is handed to onLoaded unchanged, and any error reaches
        // onNotAvailable through ResponseError.handle.
        MyAppService.myAppService.getMerchantInfos(merchantID).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<MerchantModel>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(@NonNull MerchantModel merchantInfosModel) {
                callback.onLoaded(merchantInfosModel);
            }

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
