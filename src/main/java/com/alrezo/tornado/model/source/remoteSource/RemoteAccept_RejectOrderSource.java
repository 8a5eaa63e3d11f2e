/*
 * Sends an accept-or-reject order request through the shared service with the four given values,
 * and hands the reply or an error to the callback. The request runs on an IO thread and the
 * callback is called on the Android main thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.Accept_RejectOrderSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteAccept_RejectOrderSource implements Accept_RejectOrderSource {
    @Override
    public void accept_RejectOrder(int userID, int keyID,String orderID,int isAcceptYuShou, final Accept_RejectOrderCallback callback) {
        MyAppService.myAppService.accept_rejectOrder(
                userID,keyID,orderID,isAcceptYuShou)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel>() {
                    // The Disposable is not stored, so this class gives callers no handle to stop
                    // the request.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseModel model) {
                        callback.onDataLoaded(model);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // ResponseError.handle turns the throwable into the value
                        // onDataNotAvailable takes; once onError fires, no further onNext arrives.
                        callback.onDataNotAvailable(ResponseError.handle(e));
                    }

                    // Completion needs no action, because the callback only hears from onNext or
                    // onError.
                    @Override
                    public void onComplete() {

                    }
                });
    }
}
