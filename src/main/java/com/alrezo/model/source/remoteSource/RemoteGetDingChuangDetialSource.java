/*
 * Requests a detail model for one user, merchant and key id and delivers it through the caller's
 * callback. The HTTP call is subscribed on RxJava's IO scheduler and observed on the Android main
 * thread, so both callback methods run on the UI thread. A successful emission goes to onLoaded,
 * and any error is converted by ResponseError.handle and passed to onNotAvailable.
 */
package com.alrezo.model.source.remoteSource;

import com.alrezo.model.bean.DingchuangDetail.DingchuangDetailModel;
import com.alrezo.model.http.MyApiService;
import com.alrezo.model.http.MyRetrofit;
import com.alrezo.model.source.sourceInterface.GetDingChuangDetialSource;
import com.alrezo.utils.ResponseError;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RemoteGetDingChuangDetialSource implements GetDingChuangDetialSource {

    @Override
    public void getDingChuangDetial(int userId, int merchantId, int keyId, GetDingChuangDetialSourceCallback callback) {
        // The ids go to getDingCHuangInfo unchanged and in the same order, and Retrofit.create
        // builds a new service proxy on each call.
        MyRetrofit.getRetrofit().create(MyApiService.class).getDingCHuangInfo(userId, merchantId, keyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DingchuangDetailModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DingchuangDetailModel dingchuangDetailModel) {
                        callback.onLoaded(dingchuangDetailModel);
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
