/*
 * Publishes a post for a user, tied to an order number, a merchant and a goods id, with text, an
 * image string and coordinates. The server's BaseModel reply or the handled error goes to the
 * callback. The request runs on an IO thread and the callbacks arrive on the Android main thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.ReleaseTheDynamicSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteReleaseTheDynamicSource implements ReleaseTheDynamicSource {

    @Override
    public void releaseTheDynamic(int userID, String orderNo, int merchantID, int goodsID, String speakContent, String speakImg, double longitude, double latitude, final ReleaseTheDynamicCallback callback) {

        // longitude comes before latitude, both in this method and in the service call. Both are
        // doubles, so swapping them at a call site would still compile.
        MyAppService.myAppService.releaseTheDynamic(userID, orderNo, merchantID, goodsID, speakContent, speakImg, longitude, latitude)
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
                        // onError ends the stream, so onLoaded and onNotAvailable are never both
                        // called for one request.
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
