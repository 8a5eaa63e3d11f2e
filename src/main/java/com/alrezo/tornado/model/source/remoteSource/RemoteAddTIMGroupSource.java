/*
 * Asks the shared service to add members to a group identified by groupId, and passes the
 * BaseModel or an error string to a MyBaseCallback on the main thread. Extending BaseRemoteSource
 * keeps the request's Disposable available through the getter.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.BaseRemoteSource;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.sourceInterface.AddTIMGroupSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteAddTIMGroupSource extends BaseRemoteSource implements AddTIMGroupSource {

    @Override
    public void addTimGroup(String groupId, String memberList,final MyBaseCallback<BaseModel> callback) {
        // The request runs on an IO thread, and results are observed on the Android main thread
        // before the callback runs.
        MyAppService.myAppService.addTIMGroup(groupId,memberList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Each call overwrites the stored handle, so with two overlapping calls
                        // only the second can be disposed later.
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        callback.onLoaded(baseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The throwable becomes the String that onNotAvailable takes, via
                        // ResponseError.handle.
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
