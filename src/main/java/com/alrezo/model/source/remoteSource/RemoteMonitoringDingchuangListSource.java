/*
 * Requests a page of the Dingchuang monitoring list, filtered by a keyword, and returns the
 * MonitorListModel through a MonitoringDingchuangListSourceCallback. The network call runs on the
 * IO scheduler, and the callback runs on the Android main thread.
 */
package com.alrezo.model.source.remoteSource;

import com.alrezo.model.bean.monitorlist.MonitorListModel;
import com.alrezo.model.http.MyApiService;
import com.alrezo.model.http.MyRetrofit;
import com.alrezo.model.source.sourceInterface.MonitoringDingchuangListSource;
import com.alrezo.utils.ResponseError;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RemoteMonitoringDingchuangListSource implements MonitoringDingchuangListSource {
    /**
     * Passes page and keyword to the API unchanged; a null or empty keyword is not checked here.
     */
    @Override
    public void getMonitoringDingchuangList(int page, String keyword, final MonitoringDingchuangListSourceCallback callback) {
        // Builds a new service proxy per call, so repeated calls start independent requests.
        MyRetrofit.getRetrofit()
                .create(MyApiService.class)
                .getMonitoringDingchuangList(page, keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MonitorListModel>() {
                    // The Disposable is ignored, so this class cannot cancel an earlier search
                    // when a new one starts.
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull MonitorListModel monitorListModel) {
                        callback.onLoaded(monitorListModel);
                    }

                    // Failures arrive as a ResponseError made by ResponseError.handle, delivered
                    // through onNotAvailable.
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
