/*
 * Cancels an order on the server, sending state, keyID and cancelReason unchanged, and reports the
 * result through a CancleOrderSourceCallback. The request is made on the IO scheduler and its
 * outcome is observed on the Android main thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.CancleOrderSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteCancleOrderSource implements CancleOrderSource {
    @Override
    public void cancleOrder(int state, String keyID, String cancelReason, CancleOrderSourceCallback callback) {
        MyAppService.myAppService.cancleOrder(state, keyID, cancelReason)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        // Runs on the main thread for each item the request emits.
                        callback.onLoaded(baseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The throwable is not rethrown; ResponseError.handle first turns it into
                        // the value that onNotAvailable takes.
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    // Completion alone triggers no callback; success is signalled only through
                    // onNext.
                    @Override
                    public void onComplete() {

                    }
                });
    }
}
