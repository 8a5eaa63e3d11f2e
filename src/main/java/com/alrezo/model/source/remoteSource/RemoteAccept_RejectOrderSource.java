/*
 * Sends an accept-or-reject decision for an order to the remote service and reports the outcome
 * through an Accept_RejectOrderCallback. accept_RejectOrder builds the service from MyRetrofit and
 * passes userID, keyID, orderNo and isAccept through unchanged. The request is subscribed on the
 * io scheduler, and results are delivered on the Android main thread. A returned BaseModel goes to
 * onDataLoaded, and any error goes to onDataNotAvailable as the text from ResponseError.handle.
 */
package com.alrezo.model.source.remoteSource;

import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.http.MyApiService;
import com.alrezo.model.http.MyRetrofit;
import com.alrezo.model.source.sourceInterface.Accept_RejectOrderSource;
import com.alrezo.utils.ResponseError;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RemoteAccept_RejectOrderSource implements Accept_RejectOrderSource {
    @Override
    public void accept_RejectOrder(int userID, int keyID, String orderNo, int isAccept,final Accept_RejectOrderSource.Accept_RejectOrderCallback callback) {
        Observable<BaseModel> baseModelObservable =
                MyRetrofit.getRetrofit()
                          .create(MyApiService.class)
                          .accept_rejectOrder(userID, keyID, orderNo, isAccept);

        baseModelObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                           .subscribe(new Observer<BaseModel>() {
                               // The Disposable is not kept, and this class has no field for one,
                               // so the request cannot be cancelled through this source.
                               @Override
                               public void onSubscribe(Disposable d) {

                               }

                               @Override
                               public void onError(Throwable e) {
                                   callback.onDataNotAvailable(ResponseError.handle(e));
                               }

                               @Override
                               public void onComplete() {

                               }

                               @Override
                               public void onNext(BaseModel basemodel) {
                                   callback.onDataLoaded(basemodel);
                               }
                           });
    }
}
