/*
 * Asks the server to clear a device token for a given cid and reports the reply through a
 * ClearDevideTokenSourceCallback. The work runs on the IO scheduler and the callback fires on the
 * Android main thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.ClearDevideTokenSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteClearDevideTokenSource implements ClearDevideTokenSource {



    @Override
    public void clearDevideToken(String deviceToken, int cid, ClearDevideTokenSourceCallback callback) {
        // deviceToken and cid are forwarded unchanged; there is no null or empty check before the
        // request.
        MyAppService.myAppService.clearDevideToken(deviceToken, cid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        // Called on the main thread with the BaseModel the server returned.
                        callback.onLoaded(baseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stream errors are not thrown to the caller of clearDevideToken; they
                        // arrive through onNotAvailable as the result of ResponseError.handle.
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
