/*
 * Fetches order detail for a keyID and tag from getUnGroupOrderDetail and reports the
 * OrderDetailModel to a GroupOrderDetailSourceCallback. The call runs on the IO scheduler, and
 * both the loaded model and the error converted by ResponseError.handle come back on the Android
 * main thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.ungroupdetail.OrderDetailModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.GroupOrderDetailSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteGroupOrderDetailSource implements GroupOrderDetailSource {
    /**
     * keyID and tag are forwarded unchanged in that order, and no state is kept between calls.
     */
    @Override
    public void getGroupOrderDetail(int keyID, int tag, GroupOrderDetailSourceCallback callback) {
        MyAppService.myAppService.getUnGroupOrderDetail(keyID, tag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OrderDetailModel>() {
                    // The Disposable is discarded, so the detail request runs on without any
                    // cancel handle.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(OrderDetailModel orderDetailModel) {
                        callback.onLoaded(orderDetailModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    // Nothing happens on completion, so an empty response stream produces no
                    // callback at all.
                    @Override
                    public void onComplete() {

                    }
                });
    }
}
