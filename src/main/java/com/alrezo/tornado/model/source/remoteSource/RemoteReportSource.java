/*
 * Sends a report about another user with content, a reference, a voucher image string and a cause
 * type. The reference is given as a type, a numeric key and a string id. The server's BaseModel
 * reply goes to the callback on the Android main thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.ReportSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteReportSource implements ReportSource {

    @Override
    public void report(int toUserID, String content, int refTypeID, int refKeyID, String refStrID, String uploadVoucherImg, int causeType, final ReportCallback callback) {

        MyAppService.myAppService.report(toUserID, content, refTypeID, refKeyID, refStrID, uploadVoucherImg, causeType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseModel baseModel) {

                        // This callback type uses reportLoaded and reportNotAvailable, not the
                        // onLoaded and onNotAvailable pair used by the other sources. Any class
                        // that implements ReportCallback must provide these two names.
                        callback.reportLoaded(baseModel);

                    }

                    @Override
                    public void onError(Throwable e) {

                        callback.reportNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

}
