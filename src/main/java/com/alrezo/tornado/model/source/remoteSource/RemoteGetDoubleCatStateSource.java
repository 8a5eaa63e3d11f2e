/*
 * Queries a state model for an item id at a given longitude and latitude and reports it through a
 * MyBaseCallback. It extends BaseRemoteSource, and the subscription handle is stored in that
 * class's mDisposable field. The request runs on the IO scheduler, while onLoaded and
 * onNotAvailable run on the Android main thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.DoubleCatStateModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.BaseRemoteSource;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.sourceInterface.GetDoubleCatStateSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteGetDoubleCatStateSource extends BaseRemoteSource implements GetDoubleCatStateSource {
    @Override
    public void getDoubleCatState(int commodityDetailsKeyID, double longitude, double latitude, final MyBaseCallback<DoubleCatStateModel> callback) {
        // Coordinates are forwarded unchanged as doubles, longitude before latitude, matching this
        // method's parameter order.
        MyAppService.myAppService.getDoubleCatState(commodityDetailsKeyID,longitude,latitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DoubleCatStateModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Plain assignment overwrites the field. If one instance starts two
                        // requests, only the handle of the later one stays stored.
                        mDisposable = d;
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onNext(DoubleCatStateModel model) {
                        callback.onLoaded(model);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
