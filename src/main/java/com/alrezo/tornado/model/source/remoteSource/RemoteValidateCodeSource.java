/*
 * Loads a validate code image from the server and hands it to the caller as a Bitmap. The raw
 * ResponseBody is fetched on the io scheduler and decoded on the Android main thread, after
 * observeOn, before it reaches ValidateCodeSourceCallback.onLoaded; failures go through
 * ResponseError.handle to onNotAvailable.
 */
package com.alrezo.tornado.model.source.remoteSource;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.ValidateCodeSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import okhttp3.ResponseBody;

public class RemoteValidateCodeSource implements ValidateCodeSource {
    @Override
    public void getValidateCodeSource(ValidateCodeSourceCallback callback) {
        MyAppService.myAppService.getValidateCode()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // decodeStream reads the body stream; if the bytes are not a decodable
                        // image it returns null, and that null is what onLoaded receives.
                        Bitmap bitmap = BitmapFactory.decodeStream(responseBody.byteStream());
                        callback.onLoaded(bitmap);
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
