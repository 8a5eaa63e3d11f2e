/*
 * Loads one page of orders for a user from the remote service, filtered by a state string and a
 * start and end time, and passes the OrderListModel to the callback. The call runs on the RxJava
 * io scheduler and the callback is invoked on the Android main thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.ShouHouManager.OrderListModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.OrderListSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteOrderListSource implements OrderListSource {

    @Override
    public void getOrderList(int userID, String state, int page, String startTime, String endTime, OrderListSourceCallback callback) {
        // All five arguments are forwarded unchanged, and the time strings are sent as given, with
        // no parsing or check here.
        MyAppService.myAppService.getOrderList(userID, state, page, startTime, endTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OrderListModel>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // An error ends the stream, so no onLoaded follows.
                    @Override
                    public void onError(Throwable e) {
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onNext(OrderListModel orderListModel) {
                        callback.onLoaded(orderListModel);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
