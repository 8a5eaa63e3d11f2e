/*
 * Fetches one page of a merchant's monitor list, sized by pageSize, and passes the
 * MonitorListModels reply to the caller's callback. The request runs on the IO scheduler, and
 * onLoaded or onNotAvailable fires on the Android main thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.monitorlist.MonitorListModels;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.MerchantMonitorListSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteMerchantMonitorListSource implements MerchantMonitorListSource {

    @Override
    public void getMerchantMonitorList(int merchantID, int page, int pageSize, MerchantMonitorLisSourceCallback callback) {
        // page and pageSize are forwarded untouched with no bounds applied here, so deciding which
        // page comes next, or when the last page has been reached, is left to the caller and the
        // server.
        MyAppService.myAppService.getMerchantMonitorList(merchantID, page, pageSize).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<MonitorListModels>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(@NonNull MonitorListModels monitorListModel) {
                callback.onLoaded(monitorListModel);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                callback.onNotAvailable(ResponseError.handle(e));
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
