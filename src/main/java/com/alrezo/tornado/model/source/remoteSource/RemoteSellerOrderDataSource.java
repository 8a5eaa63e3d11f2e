/*
 * Loads seller orders filtered by sale type, state, keyword, page and a start/end time range from
 * the shared MyAppService client. It reports the OrderListModel, or a handled error, to a
 * SellerOrderDataCallback. The request runs on the RxJava IO scheduler and the callback methods on
 * the Android main thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.ShouHouManager.OrderListModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.SellerOrderDataSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteSellerOrderDataSource implements SellerOrderDataSource {


    /**
     * states is a boxed Integer while the other numbers are ints, so callers can pass null for it.
     */
    @Override
    public void getSellerOrderData(
            int saleType, Integer states, String keyword, int page,
            String startTime,
            String endTime, SellerOrderDataCallback callback) {
        MyAppService.myAppService.getSellerOrderData(saleType, states, keyword,
                page, startTime, endTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OrderListModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // This callback uses onDataNotAvailable and onDataLoaded rather than the
                        // onNotAvailable/onLoaded pair used by the MyBaseCallback sources.
                        callback.onDataNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onNext(OrderListModel orderListModel) {
                        callback.onDataLoaded(orderListModel);
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }
}
