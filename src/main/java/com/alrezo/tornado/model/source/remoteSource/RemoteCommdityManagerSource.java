/*
 * Fetches one page of a merchant's commodity management data, filtered by state, and hands the
 * resulting CommodityBean0 to the callback. The request runs on the RxJava io scheduler and the
 * callback runs on the Android main thread. Failures pass through ResponseError.handle before they
 * reach onNotAvailable. Only merchantID, state and page are sent, with no page-size argument.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.CommodityBean0;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.CommodityManagerSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteCommdityManagerSource implements CommodityManagerSource {
    @Override
    public void getCommodityManagerData(int merchantID, int state, int page, CommodityManagerDataCallback callback) {

        MyAppService.myAppService
                .getCommodityManagerData(merchantID,state,page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommodityBean0>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CommodityBean0 commodityBean0) {
                        // onLoaded is the only success signal. onSubscribe and onComplete are
                        // empty, so a stream that completes without emitting reports nothing to
                        // the callback.
                        callback.onLoaded(commodityBean0);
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
