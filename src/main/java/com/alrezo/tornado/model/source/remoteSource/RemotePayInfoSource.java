/*
 * Fetches payment information for one keyID from the remote service, passes the PayModel to the
 * callback and then logs it. The call runs on the RxJava io scheduler and results are delivered on
 * the Android main thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.GetAdvPayContentByAdvList.PayModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.PayInfoSource;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemotePayInfoSource implements PayInfoSource {

    @Override
    public void getPayInfo(int keyID, PayInfoSourceCallback callback) {
        MyAppService.myAppService.getPayInfo(keyID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PayModel>() {

                    // The Disposable is ignored, so this class cannot cancel the request.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // Errors are not logged here, and they go through ResponseError.handle to
                    // onNotAvailable.
                    @Override
                    public void onError(Throwable e) {
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onNext(PayModel payModel) {
                        // The callback runs before the log line, so if onLoaded throws, the model
                        // is not logged.
                        callback.onLoaded(payModel);
                        LLog.d("RemotePayInfoSource", payModel);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
