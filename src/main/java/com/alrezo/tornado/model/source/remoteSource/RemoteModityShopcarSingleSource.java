/*
 * Sends one update for a single cart entry, keyed by keyID with a digit value, to the remote
 * service and reports the outcome through the callback. The work runs on the RxJava io scheduler
 * and results arrive on the Android main thread, so callback code may update views.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.ModityShopcarSingleSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteModityShopcarSingleSource implements ModityShopcarSingleSource {

    @Override
    public void modityShopcarSingle(int keyID, int digit, ModityShopcarSingleSourceCallback callback) {
        // Nothing is sent until subscribe runs below, and keyID and digit go through unchanged,
        // with no range check.
        MyAppService.myAppService.modityShopcarSingle(keyID, digit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // An error ends the stream, so onLoaded is not called after onNotAvailable.
                    @Override
                    public void onError(Throwable e) {
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        callback.onLoaded(baseModel);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
