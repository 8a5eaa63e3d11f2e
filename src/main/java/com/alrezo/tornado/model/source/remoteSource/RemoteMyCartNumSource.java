/*
 * Requests a cart count from the remote service for the given shoppingTag and passes the BaseModel
 * response or the handled error to the callback. Subscription happens on the RxJava io scheduler
 * and delivery on the Android main thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.MyCartNumSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteMyCartNumSource implements MyCartNumSource {

    @Override
    public void getMyCartNum(int shoppingTag, MyCartNumSourceCallback callback) {
        // shoppingTag is forwarded as is, and this class caches no count, so each call makes a new
        // request.
        MyAppService.myAppService.getMyCartNum(shoppingTag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // The raw Throwable is passed through ResponseError.handle before the callback
                    // sees it.
                    @Override
                    public void onError(Throwable e) {
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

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
