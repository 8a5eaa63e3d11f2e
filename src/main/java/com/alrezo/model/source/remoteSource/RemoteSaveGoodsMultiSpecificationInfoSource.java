/*
 * Sends a map of goods multi-specification fields to the remote API and reports the
 * SpecificationModel reply through a MyBaseCallback. The call is subscribed on the io scheduler
 * and observed on the Android main thread, so the callback runs on the UI thread.
 */
package com.alrezo.model.source.remoteSource;

import com.alrezo.model.bean.SpecificationModel;
import com.alrezo.model.http.MyApiService;
import com.alrezo.model.http.MyRetrofit;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.sourceInterface.SaveGoodsMultiSpecificationInfoSource;
import com.alrezo.utils.ResponseError;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class RemoteSaveGoodsMultiSpecificationInfoSource implements SaveGoodsMultiSpecificationInfoSource {
    @Override
    public void saveGoodsMultiSpecificationInfo(Map<String, String> saveInfoParameters, MyBaseCallback<SpecificationModel> callback) {
        // The parameter map is handed straight to the API method without checks; its keys and
        // values alone decide what the server receives.
        MyRetrofit.getRetrofit().create(MyApiService.class).saveGoodsMultiSpecificationInfo(saveInfoParameters)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SpecificationModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                    @Override
                    public void onNext(SpecificationModel baseModel) {
                        callback.onLoaded(baseModel);
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Failures are converted by ResponseError.handle before reaching
                        // onNotAvailable; onComplete adds no signal, so the callback hears nothing
                        // further after a success.
                        callback.onNotAvailable(ResponseError.handle(e));
                    }
                    @Override
                    public void onComplete() {

                    }
                });
    }
}
