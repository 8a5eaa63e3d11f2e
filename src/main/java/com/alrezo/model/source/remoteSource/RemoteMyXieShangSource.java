/*
 * Fetches one page of XieshangModel detail for an order number and reports it through a
 * XieshangSourceeCallback. The request runs on the IO scheduler, and the result or converted error
 * arrives on the Android main thread.
 */
package com.alrezo.model.source.remoteSource;

import com.alrezo.model.bean.xieshang.XieshangModel;
import com.alrezo.model.http.MyApiService;
import com.alrezo.model.http.MyRetrofit;
import com.alrezo.model.source.sourceInterface.XieshangSource;
import com.alrezo.utils.ResponseError;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RemoteMyXieShangSource implements XieshangSource {
    /**
     * Passes orderNo and page to the getXieShangDetial endpoint unchanged. A null orderNo is not
     * checked before sending.
     */
    @Override
    public void getXieshangSource(String orderNo, int page, final XieshangSourceeCallback callback) {
        // A new service proxy is built on each call.
        MyRetrofit.getRetrofit()
                .create(MyApiService.class)
                .getXieShangDetial(orderNo, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<XieshangModel>() {
                    // The Disposable is dropped, so no handle to the request is kept.
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull XieshangModel xieshangModel) {
                        callback.onLoaded(xieshangModel);
                    }

                    // A failure is converted by ResponseError.handle and reported only through
                    // onNotAvailable.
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
