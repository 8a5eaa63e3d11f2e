/*
 * Loads the buyer-side detail model for one order number from the shared MyAppService client. It
 * delivers the result through onShouHouLoaded, or a failure through onShouHouNotAvailable. Work is
 * subscribed on the io scheduler and observed on the Android main thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.shouhoudetail_buyer.ShouhouDetailBuyerModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.ShouHouDetailSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 描述：远程数据管理的工具类
 * <p>
 */

public class RemoteShouHouDetailSource implements ShouHouDetailSource {
    public RemoteShouHouDetailSource() {
    }

    @Override
    public void getShouHouDetail(String orderNo, final ShouHouDetailRemoteCallback callback) {
        // orderNo is passed as given, and no null or empty check is made here. The method returns
        // before the request finishes.
        MyAppService.myAppService.getShouhouDetail_buyer(orderNo).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShouhouDetailBuyerModel>() {
                    // No Disposable is kept, so the request cannot be cancelled from this class.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ShouhouDetailBuyerModel shouhouDetailBuyerModel) {
                        // Each emitted ShouhouDetailBuyerModel is forwarded as is.
                        callback.onShouHouLoaded(shouhouDetailBuyerModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is passed through ResponseError.handle before reaching the
                        // callback.
                        callback.onShouHouNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
