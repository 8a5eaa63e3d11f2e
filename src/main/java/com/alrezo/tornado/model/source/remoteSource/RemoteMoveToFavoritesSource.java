/*
 * Asks the remote service to move the entries named in keyIds to favorites and reports back
 * through the generic MyBaseCallback typed on BaseModel. The call is made on the RxJava io
 * scheduler and its result is delivered on the Android main thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.sourceInterface.MoveToFavoritesSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteMoveToFavoritesSource implements MoveToFavoritesSource {

    @Override
    public void moveToFavorites(String keyIds, MyBaseCallback<BaseModel> callback) {
        // keyIds is a single String passed unchanged, so any joining of several ids into it is up
        // to the caller.
        MyAppService.myAppService.moveToFavorites(keyIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    // Each emitted BaseModel goes straight to onLoaded, and onComplete below adds
                    // no separate signal.
                    @Override
                    public void onNext(BaseModel baseModel) {
                        callback.onLoaded(baseModel);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
