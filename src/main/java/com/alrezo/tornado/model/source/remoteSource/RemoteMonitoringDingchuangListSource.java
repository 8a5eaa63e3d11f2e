/*
 * Fetches one page of a monitoring list from the remote service, filtered by keyword, and hands
 * the parsed MonitorListModels to the callback. The request is subscribed on the RxJava io
 * scheduler and observed on the Android main thread, so both callback paths run on the UI thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.monitorlist.MonitorListModels;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.MonitoringDingchuangListSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteMonitoringDingchuangListSource implements MonitoringDingchuangListSource {

    @Override
    public void getMonitoringDingchuangList(int page, String keyword, MonitoringDingchuangListSourceCallback callback) {
        // page and keyword pass to the service as given, and this class keeps no paging state, so
        // the caller tracks which page comes next.
        MyAppService.myAppService.getMonitoringDingchuangList(page, keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MonitorListModels>() {

                    // The Disposable is dropped, so a pending request cannot be cancelled from
                    // here.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onNext(MonitorListModels monitorListModel) {
                        callback.onLoaded(monitorListModel);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
