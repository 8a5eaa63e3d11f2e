/*
 * Asks the remote API to generate a QR code for an access token and reports the BaseModel reply to
 * a MyBaseCallback. Unlike the sources without a base class, it keeps the subscription in the
 * mDisposable field inherited from BaseRemoteSource, so code with access to that field can dispose
 * of the request.
 */
package com.alrezo.model.source.remoteSource;

import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.http.MyApiService;
import com.alrezo.model.http.MyRetrofit;
import com.alrezo.model.source.BaseRemoteSource;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.sourceInterface.GenerateQRCodeSource;
import com.alrezo.utils.ResponseError;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RemoteGenerateQRCodeSource extends BaseRemoteSource implements GenerateQRCodeSource {
    @Override
    public void generateQRCode(String accessToen, MyBaseCallback<BaseModel> callback) {
        // callback is not declared final, and the anonymous observer captures it, so it must stay
        // effectively final and must not be reassigned in this method.
        MyRetrofit.getRetrofit().create(MyApiService.class).generateQRCode(accessToen)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The assignment replaces any earlier handle. If generateQRCode is called
                        // twice before the first call finishes, only the second request stays
                        // reachable through mDisposable.
                        mDisposable = d;
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        callback.onLoaded(baseModel);
                    }
                });
    }
}
