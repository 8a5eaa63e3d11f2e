/*
 * Fetches the report-reason data from the remote API and hands it to a ReportReasonSourceCallback.
 * The request runs on RxJava's io scheduler and its result is observed on the Android main thread,
 * so the callback may touch views directly.
 */
package com.alrezo.model.source.remoteSource;

import com.alrezo.model.bean.reportreason.ReportReasonModel;
import com.alrezo.model.http.MyApiService;
import com.alrezo.model.http.MyRetrofit;
import com.alrezo.model.source.sourceInterface.ReportReasonSource;
import com.alrezo.utils.ResponseError;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RemoteReportReasonSource implements ReportReasonSource {

    @Override
    public void getReportReason(ReportReasonSourceCallback callback) {
        // A fresh MyApiService proxy is created from the shared Retrofit instance on every call;
        // this class caches nothing between requests.
        MyRetrofit.getRetrofit().create(MyApiService.class).getReportReason()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ReportReasonModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ReportReasonModel reportReasonModel) {
                        callback.onLoaded(reportReasonModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors go through ResponseError.handle first, so the callback never
                        // receives the raw Throwable.
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
