/*
 * Deletes one news entry, identified by userID, merchantID and keyID, and hands the server's
 * BaseModel reply to the callback. The request runs on the RxJava io scheduler, and the callback
 * is invoked on the Android main thread. Any failure is converted by ResponseError.handle and
 * delivered through onNotAvailable.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.DeleteMyNewsSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteDeleteMyNewsSource implements DeleteMyNewsSource {

    @Override
    public void deleteMyNews(int userID, int merchantID, int keyID, DeleteMyNewsCallback callback) {
        // The three ints are passed by position. Swapping merchantID and keyID would still compile
        // but would name a different record.
        MyAppService.myAppService
                .deleteMyNews(userID,merchantID,keyID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseModel baseModel) {

                        callback.onLoaded(baseModel);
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
