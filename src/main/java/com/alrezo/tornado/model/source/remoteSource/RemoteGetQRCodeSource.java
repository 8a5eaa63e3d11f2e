/*
 * Requests QR code data for a QRCodeKeyID string and forwards the QrCodeModel to a MyBaseCallback.
 * The network work runs on the io scheduler and delivery happens on the Android main thread. The
 * subscription handle goes into the inherited mDisposable field.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.QrCodeModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.BaseRemoteSource;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.sourceInterface.GetQRCodeSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteGetQRCodeSource extends BaseRemoteSource implements GetQRCodeSource {
    @Override
    public void getQRCode(String QRCodeKeyID, final MyBaseCallback<QrCodeModel> callback) {
        // The key id is a String and is sent without validation.
        MyAppService.myAppService.getQRCode(QRCodeKeyID).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<QrCodeModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The newest request's handle replaces any previously stored one.
                mDisposable = d;
            }

            @Override
            public void onError(Throwable e) {
                // Errors end the stream and are reported once, after mapping by
                // ResponseError.handle.
                callback.onNotAvailable(ResponseError.handle(e));
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(QrCodeModel model) {
                // The model is passed on exactly as received.
                callback.onLoaded(model);
            }
        });
    }
}
