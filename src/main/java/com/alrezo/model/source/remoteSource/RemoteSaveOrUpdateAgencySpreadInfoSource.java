/*
 * Saves or updates agency spread info, made of two image strings and a text content, through the
 * remote API and reports the AgencySpreadInfoModel reply to a MyBaseCallback. Unlike the plain
 * sources, it extends BaseRemoteSource and keeps the subscription's Disposable in the inherited
 * mDisposable field. The request runs on the io scheduler and results arrive on the Android main
 * thread.
 */
package com.alrezo.model.source.remoteSource;

import com.alrezo.model.bean.AgencySpreadInfoModel;
import com.alrezo.model.http.MyApiService;
import com.alrezo.model.http.MyRetrofit;
import com.alrezo.model.source.BaseRemoteSource;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.sourceInterface.SaveOrUpdateAgencySpreadInfoSource;
import com.alrezo.utils.ResponseError;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RemoteSaveOrUpdateAgencySpreadInfoSource extends BaseRemoteSource implements SaveOrUpdateAgencySpreadInfoSource {


    @Override
    public void saveOrUpdateAgencySpreadInfo(String imageOne, String imageTwo, String content, MyBaseCallback<AgencySpreadInfoModel> callback) {

        MyRetrofit.getRetrofit().create(MyApiService.class).saveOrUpdateAgencySpreadInfo(imageOne, imageTwo, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AgencySpreadInfoModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Storing the Disposable lets code with access to mDisposable dispose of
                        // this request; a second call overwrites it, so only the latest
                        // subscription is held.
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(AgencySpreadInfoModel model) {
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
