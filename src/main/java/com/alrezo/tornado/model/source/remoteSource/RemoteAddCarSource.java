/*
 * Sends an add-car request with the user id, goods id string and digit, and delivers the BaseModel
 * reply or the error to an AddCarSourceCallback on the main thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.AddCarSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteAddCarSource implements AddCarSource {
    @Override
    public void getAdInfos(int userID, String goodsID, int digit, final AddCarSourceCallback callback) {
        // The work runs on an IO thread and the callback runs on the Android main thread, even
        // though the method is named getAdInfos.
        MyAppService.myAppService.addCar(userID,goodsID,digit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseModel adInfosModel) {
                       callback.onLoaded(adInfosModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The throwable is turned into the callback's error value by
                        // ResponseError.handle.
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
