/*
 * Fetches one page of detail records for an order number from the remote service and passes the
 * XieshangModel to the callback. The call is subscribed on the RxJava io scheduler and observed on
 * the Android main thread, so callback code runs on the UI thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.xieshang.XieshangModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.XieshangSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteMyXieShangSource implements XieshangSource {

    @Override
    public void getXieshangSource(String orderNo, int page, XieshangSourceeCallback callback) {
        // orderNo and page go to getXieShangDetial unchanged, and no paging state is kept between
        // calls.
        MyAppService.myAppService.getXieShangDetial(orderNo, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<XieshangModel>() {

                    // The Disposable is ignored, so the request runs until it finishes or fails.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onNext(XieshangModel xieshangModel) {
                        callback.onLoaded(xieshangModel);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
