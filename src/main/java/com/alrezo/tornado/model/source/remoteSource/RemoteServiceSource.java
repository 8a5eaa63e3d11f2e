/*
 * Fetches service information with a request that takes no arguments on the shared MyAppService
 * client. It passes the ServiceModel, or a handled error, to a ServiceSourceCallback, running the
 * request on the RxJava IO scheduler and the callback on the Android main thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.service.ServiceModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.ServiceSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Marked deprecated, so the compiler warns wherever this class is used.
 */
@Deprecated
public class RemoteServiceSource implements ServiceSource {
    @Override
    public void getServiceInfos(ServiceSourceCallback callback) {
        // getServiceInfos calls the singular getServiceInfo on the service, and the reply is one
        // ServiceModel.
        MyAppService.myAppService.getServiceInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ServiceModel>() {

                    @Override
                    public void onError(Throwable e) {
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onNext(ServiceModel value) {
                        callback.onLoaded(value);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }
}
