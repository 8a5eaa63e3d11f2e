/*
 * Fetches the detail of one order by keyID from the remote service through getOrderDetail_buyer
 * and passes the OrderDetailModel to the callback. The request is subscribed on the RxJava io
 * scheduler and observed on the Android main thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.ungroupdetail.OrderDetailModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.OrderDetailSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteOrderDetailSource implements OrderDetailSource {

    @Override
    public void getOrderDetail(int keyID, OrderDetailSourceCallback callback) {

        // keyID is passed unchanged, and the service call is made only once subscribe runs below.
        MyAppService.myAppService.getOrderDetail_buyer(keyID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OrderDetailModel>() {

                    // The Disposable is not kept, so this class cannot cancel the request.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // The Throwable goes through ResponseError.handle before it reaches
                    // onNotAvailable.
                    @Override
                    public void onError(Throwable e) {
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onNext(OrderDetailModel orderDetailModel) {
                        callback.onLoaded(orderDetailModel);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
