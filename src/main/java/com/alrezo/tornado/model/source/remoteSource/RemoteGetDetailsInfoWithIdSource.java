/*
 * Fetches a details model for one id over the network and hands the outcome to a MyBaseCallback.
 * The request is subscribed on the RxJava IO scheduler and observed on the Android main thread.
 * The method therefore returns before any result arrives, and both callback methods run on the
 * main thread. Each emitted model goes to onLoaded, and any failure goes to onNotAvailable after
 * conversion.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.DetailModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.sourceInterface.GetDetailsInfoWithIdSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteGetDetailsInfoWithIdSource implements GetDetailsInfoWithIdSource {
    @Override
    public void getDetailsInfoWithId(int commodityDetailsKeyID, final MyBaseCallback<DetailModel> callback) {
        MyAppService.myAppService.getDetailsInfoWithId(commodityDetailsKeyID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DetailModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DetailModel baseModel) {
                        callback.onLoaded(baseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The raw Throwable is not passed on; only what ResponseError.handle
                        // produces from it reaches the callback.
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
