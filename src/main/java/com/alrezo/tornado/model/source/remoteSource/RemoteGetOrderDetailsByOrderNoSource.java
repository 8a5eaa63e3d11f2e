/*
 * Fetches the details of one order identified by its order number string, and passes the
 * OrderDetailModel to a MyBaseCallback. The call runs on the io scheduler and is observed on the
 * Android main thread. The subscription is stored in the inherited mDisposable field.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.ungroupdetail.OrderDetailModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.BaseRemoteSource;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.sourceInterface.GetOrderDetailsByOrderNoSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteGetOrderDetailsByOrderNoSource extends BaseRemoteSource implements GetOrderDetailsByOrderNoSource {
    @Override
    public void getOrderDetailsByOrderNo(String OrderNo, final MyBaseCallback<OrderDetailModel> callback) {
        // OrderNo is forwarded as given, with no null or empty check at this level.
        MyAppService.myAppService.getOrderDetailsByOrderNo(OrderNo).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<OrderDetailModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                // A later call on the same instance replaces this stored handle.
                mDisposable = d;
            }

            @Override
            public void onError(Throwable e) {
                // The failure is translated by ResponseError.handle before the callback sees it,
                // and no onLoaded follows.
                callback.onNotAvailable(ResponseError.handle(e));
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(OrderDetailModel detailModel) {
                // Each emitted detail model is handed on unchanged.
                callback.onLoaded(detailModel);
            }
        });
    }
}
