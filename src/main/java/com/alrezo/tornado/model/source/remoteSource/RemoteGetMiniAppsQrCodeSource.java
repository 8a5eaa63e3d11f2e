/*
 * Requests a mini-app QR code model for one id, sending a fixed page path Base64-encoded by
 * Base64Util together with the caller's access token. The request runs on an RxJava IO thread, and
 * either the GetMiniAppsQrCodeModel or the ResponseError message reaches the callback on the
 * Android main thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.GetMiniAppsQrCodeModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.BaseRemoteSource;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.sourceInterface.GetMiniAppsQrCodeSource;
import com.alrezo.tornado.utils.Base64Util;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteGetMiniAppsQrCodeSource extends BaseRemoteSource implements GetMiniAppsQrCodeSource {
    @Override
    public void getMiniAppsQrCode(int id, String accessToken, MyBaseCallback<GetMiniAppsQrCodeModel> callback) {
        // The first argument is a fixed 400 and the page path is a constant, so only id and
        // accessToken vary between calls.
        MyAppService.myAppService
                .getMiniAppsQrCode(400, Base64Util.encodeData("pages/other/goodsDetails/xcxDetails/xcxDetails"), id, accessToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetMiniAppsQrCodeModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Keeps the subscription in the inherited mDisposable, which each new
                        // request replaces.
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(GetMiniAppsQrCodeModel getMiniAppsQrCodeModel) {
                        callback.onLoaded(getMiniAppsQrCodeModel);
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
