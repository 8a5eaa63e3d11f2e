/*
 * Requests settlement of an order by its order number and reports the BaseModel reply through a
 * MyBaseCallback. The class extends BaseRemoteSource and records the subscription's Disposable in
 * mDisposable; the network call runs on the io scheduler and the callback is invoked on the
 * Android main thread.
 */
package com.alrezo.model.source.remoteSource;

import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.http.MyApiService;
import com.alrezo.model.http.MyRetrofit;
import com.alrezo.model.source.BaseRemoteSource;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.sourceInterface.ScanCodeSettlementSource;
import com.alrezo.utils.ResponseError;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RemoteScanCodeSettlementSource extends BaseRemoteSource implements ScanCodeSettlementSource {
    @Override
    public void scanCodeSettlement(String orderNo, MyBaseCallback<BaseModel> callback) {
        // orderNo is passed through unchanged; no null or empty check is made here before the
        // request is built.
        MyRetrofit.getRetrofit().create(MyApiService.class).scanCodeSettlement(orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Overwritten on every call, so mDisposable tracks only the newest
                        // settlement request.
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(BaseModel model) {
                        callback.onLoaded(model);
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
