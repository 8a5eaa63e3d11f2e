/*
 * Sends an ad favour request for the given keyID and userID, and passes the returned BaseModel or
 * the error to an AdFavourSourceCall on the main thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.AdFavourSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteAdFavourSource implements AdFavourSource {
    @Override
    public void adFavour(int keyID,int userID, final AdFavourSourceCall callback) {
        // Arguments go in the same order as this method's parameters, keyID first, then userID.
        MyAppService.myAppService.adFavour(keyID,userID)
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
                        // Any error the Observable signals arrives here and is converted by
                        // ResponseError.handle before the callback sees it.
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
