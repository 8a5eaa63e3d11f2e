/*
 * Fetches service information for a user id given as a String from the remote getServiceInfo
 * endpoint and hands the ServiceModel to a ServiceSourceCallback. The request runs on the io
 * scheduler and results are delivered on the Android main thread.
 */
package com.alrezo.model.source.remoteSource;

import com.alrezo.model.bean.service.ServiceModel;
import com.alrezo.model.http.MyApiService;
import com.alrezo.model.http.MyRetrofit;
import com.alrezo.model.source.sourceInterface.ServiceSource;
import com.alrezo.utils.ResponseError;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RemoteServiceSource implements ServiceSource {

    @Override
    public void getServiceInfos(String userID, ServiceSourceCallback callback) {
        // The interface method is getServiceInfos while the API call is getServiceInfo; the userID
        // string is forwarded unchanged.
        MyRetrofit.getRetrofit().create(MyApiService.class).getServiceInfo(userID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ServiceModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ServiceModel serviceModel) {
                        callback.onLoaded(serviceModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors reach onNotAvailable after ResponseError.handle maps them.
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
