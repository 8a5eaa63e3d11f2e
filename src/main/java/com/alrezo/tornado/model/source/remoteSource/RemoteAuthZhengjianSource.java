/*
 * Sends a name, a document number, two image strings and AgencyID through authZhengjian. It
 * returns the BaseModel reply, or a converted error, to the callback on the main thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.AuthZhengjianSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteAuthZhengjianSource implements AuthZhengjianSource {
    /**
     * The five strings go to the service in order, with no checks. AgencyID is passed as a String,
     * not as a number.
     */
    @Override
    public void authZhengjian(String userName, String zhengJianNo, String agencyImg, String shouChiImg, String AgencyID, AuthZhengjianSourceCallback callback) {
        // subscribeOn puts the request on the IO pool, and observeOn returns the results to the
        // Android main thread.
        MyAppService.myAppService.authZhengjian(userName, zhengJianNo, agencyImg, shouChiImg, AgencyID).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseModel>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(@NonNull BaseModel baseModel) {
                callback.onLoaded(baseModel);
            }

            @Override
            public void onError(Throwable e) {
                // Only ResponseError.handle's conversion of the Throwable is passed to the
                // callback.
                callback.onNotAvailable(ResponseError.handle(e));
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
