/*
 * Loads the freight home model with no request parameters and reports it through a MyBaseCallback.
 * The subscription handle is stored in the mDisposable field inherited from BaseRemoteSource. Work
 * runs on the IO scheduler, and onLoaded or onNotAvailable is invoked later on the Android main
 * thread, after this method has already returned.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.GetFreightHomeInfoModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.BaseRemoteSource;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.sourceInterface.GetFreightHomeInfoSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteGetFreightHomeInfoSource extends BaseRemoteSource implements GetFreightHomeInfoSource {
    @Override
    public void getFreightHomeInfo(final MyBaseCallback<GetFreightHomeInfoModel> callback) {
        MyAppService.myAppService.getFreightHomeInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetFreightHomeInfoModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // A repeated call on the same instance replaces this stored handle with
                        // the new one.
                        mDisposable = d;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The throwable is converted by ResponseError.handle before the callback
                        // sees it.
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onNext(GetFreightHomeInfoModel model) {
                        callback.onLoaded(model);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
