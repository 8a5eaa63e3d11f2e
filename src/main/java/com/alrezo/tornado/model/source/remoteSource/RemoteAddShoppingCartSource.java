/*
 * Saves a shopping cart entry through the shared service and delivers the BaseModel or an error
 * string to a MyBaseCallback on the main thread. The request's Disposable is kept in the inherited
 * field so a caller can dispose it.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.BaseRemoteSource;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.sourceInterface.AddShoppingCartSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteAddShoppingCartSource extends BaseRemoteSource implements AddShoppingCartSource {
    @Override
    public void saveShoppingCart(int goodsMultiSpecificationKeyID, int digit, int shoppingTag, Integer tag, final MyBaseCallback<BaseModel> callback) {
        // The call runs on an IO thread, and observeOn moves each result back to the Android main
        // thread.
        MyAppService.myAppService.saveCartInfo(goodsMultiSpecificationKeyID,digit,shoppingTag,tag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Replaces any earlier handle, so only the latest saveShoppingCart request
                        // can be disposed through getDisposable.
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        callback.onLoaded(baseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // ResponseError.handle turns the throwable into the String that
                        // MyBaseCallback.onNotAvailable expects.
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
