/*
 * Sends keyID to the service's footDeleteAllType call and reports the BaseModel reply through a
 * FootDeleteCallback, with the request on an RxJava IO thread and the result on the Android main
 * thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.FootDeleteSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteFootDeteleSource implements FootDeleteSource {

    @Override
    public void onFootDelete(String keyID, final FootDeleteCallback callback) {
        // keyID is one String passed as given; nothing here splits it or checks it for null or
        // empty.
        MyAppService.myAppService.footDeleteAllType(keyID).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseModel>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseModel baseModel) {
                // This callback uses its own onFootDeleteLoaded and onFootDeleteNotAvailable
                // methods rather than onLoaded and onNotAvailable.
                callback.onFootDeleteLoaded(baseModel);
            }

            @Override
            public void onError(Throwable e) {
                callback.onFootDeleteNotAvailable(ResponseError.handle(e));
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
