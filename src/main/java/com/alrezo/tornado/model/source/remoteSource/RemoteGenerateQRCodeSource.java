/*
 * Asks the remote app service for a QR code for the given url and hands the resulting BaseModel to
 * the caller's callback. The request runs on the io scheduler and every callback runs on the
 * Android main thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.BaseRemoteSource;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.sourceInterface.GenerateQRCodeSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteGenerateQRCodeSource extends BaseRemoteSource implements GenerateQRCodeSource {

    @Override
    public void generateQRCode(String url, final MyBaseCallback<BaseModel> callback) {
        // subscribeOn moves the network work off the calling thread, and observeOn moves onNext
        // and onError back to the main thread, so callers may update views inside the callback.
        MyAppService.myAppService.generateQRCode(url).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Keeps the handle in the inherited field; a second call overwrites the handle
                // from the first.
                mDisposable = d;
            }

            @Override
            public void onError(Throwable e) {
                // ResponseError.handle turns any throwable into the value onNotAvailable takes;
                // after onError, onLoaded is not called for this subscription.
                callback.onNotAvailable(ResponseError.handle(e));
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(BaseModel value) {
                callback.onLoaded(value);
            }
        });
    }
}
