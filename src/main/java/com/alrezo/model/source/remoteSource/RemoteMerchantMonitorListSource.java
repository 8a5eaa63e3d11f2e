/*
 * Requests one page of a merchant's monitor list and hands the resulting MonitorListModel to a
 * MerchantMonitorLisSourceCallback. The work runs on the IO scheduler, and callbacks run on the
 * Android main thread.
 */
package com.alrezo.model.source.remoteSource;

import com.alrezo.model.bean.monitorlist.MonitorListModel;
import com.alrezo.model.http.MyApiService;
import com.alrezo.model.http.MyRetrofit;
import com.alrezo.model.source.sourceInterface.MerchantMonitorListSource;
import com.alrezo.utils.ResponseError;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RemoteMerchantMonitorListSource implements MerchantMonitorListSource {
    /**
     * Sends merchantID, page and pageSize to the API exactly as given. Paging values are not
     * range-checked, so the caller decides how pages are counted.
     */
    @Override
    public void getMerchantMonitorList(int merchantID, int page, int pageSize, final MerchantMonitorLisSourceCallback callback) {
        // Each call starts a new request on a freshly created service proxy.
        MyRetrofit.getRetrofit()
                .create(MyApiService.class)
                .getMerchantMonitorList(merchantID, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MonitorListModel>() {
                    // No handle to the subscription is kept, so an in-flight page load cannot be
                    // stopped from here.
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull MonitorListModel monitorListModel) {
                        callback.onLoaded(monitorListModel);
                    }

                    // Errors are converted by ResponseError.handle and sent once to
                    // onNotAvailable, with no onLoaded call.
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
