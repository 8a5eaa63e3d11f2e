/*
 * Fetches a QrCodeModel for a string key id and forwards it to a MyBaseCallback. Because it
 * extends BaseRemoteSource, it records the current subscription in the inherited mDisposable when
 * the request starts. The request is subscribed on the IO scheduler and observed on the main
 * thread, and errors pass through ResponseError.handle before onNotAvailable.
 */
package com.alrezo.model.source.remoteSource;

import com.alrezo.model.bean.QrCodeModel;
import com.alrezo.model.http.MyApiService;
import com.alrezo.model.http.MyRetrofit;
import com.alrezo.model.source.BaseRemoteSource;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.sourceInterface.GetQRCodeSource;
import com.alrezo.utils.ResponseError;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RemoteGetQRCodeSource extends BaseRemoteSource implements GetQRCodeSource {
    @Override
    public void getQRCode(String qrCodeKeyId, final MyBaseCallback<QrCodeModel> callback) {
        // The key id is a String here and is passed unchanged to getQRCode.
        MyRetrofit.getRetrofit().create(MyApiService.class).getQRCode(qrCodeKeyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<QrCodeModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Each call replaces the stored Disposable, so the field holds the newest
                        // request's subscription.
                        mDisposable=d;
                    }

                    @Override
                    public void onNext(QrCodeModel qrCodeModel) {

                        callback.onLoaded(qrCodeModel);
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
