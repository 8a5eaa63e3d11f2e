/*
 * Fetches an OrderDetailModel for an order number string and passes it to a MyBaseCallback. The
 * class extends BaseRemoteSource and saves the subscription's Disposable in the inherited
 * mDisposable as soon as the request subscribes. The request runs on the IO scheduler, and
 * onLoaded or onNotAvailable runs on the Android main thread, with errors first mapped by
 * ResponseError.handle.
 */
package com.alrezo.model.source.remoteSource;

import com.alrezo.model.bean.ungroupdetail.OrderDetailModel;
import com.alrezo.model.http.MyApiService;
import com.alrezo.model.http.MyRetrofit;
import com.alrezo.model.source.BaseRemoteSource;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.sourceInterface.GetShoppingOrderDetailsByOrderNoSource;
import com.alrezo.utils.ResponseError;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RemoteGetShoppingOrderDetailsByOrderNoSource extends BaseRemoteSource implements GetShoppingOrderDetailsByOrderNoSource {
    @Override
    public void getShoppingOrderDetailsByOrderNo(String orderNo, final MyBaseCallback<OrderDetailModel> callback) {
        // The order number is sent as given; this class does not trim or check it.
        MyRetrofit.getRetrofit().create(MyApiService.class).getShoppingOrderDetailsByOrderNo(orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OrderDetailModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // A later call overwrites this field, leaving only the newest subscription
                        // stored.
                        mDisposable=d;
                    }

                    @Override
                    public void onNext(OrderDetailModel orderDetailModel) {


                        callback.onLoaded(orderDetailModel);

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
