/*
 * Loads the list of report reasons from the server. The ReportReasonModel goes to the callback's
 * onLoaded, or the error converted by ResponseError.handle goes to onNotAvailable. The call takes
 * no arguments, runs on an IO thread and delivers on the Android main thread. Nothing is cached,
 * so each call makes a new request.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.reportreason.ReportReasonModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.ReportReasonSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteReportReasonSource implements ReportReasonSource {

    @Override
    public void getReportReason(final ReportReasonSourceCallback callback) {

        // Subscribing here starts the request at once, and the Disposable it hands over is not
        // kept.
        MyAppService.myAppService.getReportReason()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ReportReasonModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onNext(ReportReasonModel reportReasonModel) {

                        callback.onLoaded(reportReasonModel);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

}
