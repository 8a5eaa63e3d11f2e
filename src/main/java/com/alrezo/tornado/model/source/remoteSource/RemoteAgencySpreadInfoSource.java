/*
 * Loads agency spread info from the shared service with no arguments, and passes the model or an
 * error string to a MyBaseCallback on the main thread. Because it extends BaseRemoteSource, the
 * request's Disposable can be fetched and disposed.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.AgencySpreadInfoModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.BaseRemoteSource;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.sourceInterface.AgencySpreadInfoSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteAgencySpreadInfoSource extends BaseRemoteSource implements AgencySpreadInfoSource {
    @Override
    public void getAgencySpreadInfo(final MyBaseCallback<AgencySpreadInfoModel> callback) {
        // subscribeOn sends the request to an IO thread, and observeOn brings every result back to
        // the Android main thread.
        MyAppService.myAppService.getAgencySpreadInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AgencySpreadInfoModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Overwrites the inherited field, so only the most recent call's
                        // subscription stays reachable.
                        mDisposable = d;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // ResponseError.handle converts the throwable into the String that
                        // MyBaseCallback.onNotAvailable takes.
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onNext(AgencySpreadInfoModel model) {
                        callback.onLoaded(model);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
