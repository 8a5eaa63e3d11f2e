/*
 * Deletes commodities for a user through MyAppService, passing keyIDs as one String, and reports
 * the server's BaseModel reply to the callback. The request runs on the io scheduler, and the
 * callback runs on the Android main thread. Errors go through ResponseError.handle to
 * onNotAvailable.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.DeleteCommoditySource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteDeleteCommoditySource implements DeleteCommoditySource {
    @Override
    public void deleteCommodity(int userID, String keyIDs, DeleteCommodityCallback callback) {

        // keyIDs is sent exactly as given. This code does not split, check or trim it, so the
        // caller must build it in whatever form the service accepts.
        MyAppService.myAppService
                .deleteCommodity(userID,keyIDs)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        callback.onLoaded(baseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
