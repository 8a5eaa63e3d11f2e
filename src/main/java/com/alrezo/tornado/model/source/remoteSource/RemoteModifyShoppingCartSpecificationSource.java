/*
 * Changes a shopping cart entry, identified by keyID, using the goodsMultiSpecificationKeyID and
 * digit values, and reports the server's BaseModel reply through a MyBaseCallback. The request
 * runs on the IO scheduler and the callback fires on the Android main thread, after the method has
 * returned.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.sourceInterface.ModifyShoppingCartSpecificationSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteModifyShoppingCartSpecificationSource implements ModifyShoppingCartSpecificationSource {

    @Override
    public void modifyShoppingCartSpecification(int keyID, int goodsMultiSpecificationKeyID, int digit, @NonNull MyBaseCallback<BaseModel> callback) {
        // All three ints pass through in the order received; a zero or negative digit is not
        // filtered here and is left for the server to handle.
        MyAppService.myAppService.modifyShoppingCartSpecification(keyID, goodsMultiSpecificationKeyID, digit).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseModel>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(@NonNull BaseModel baseModel) {
                callback.onLoaded(baseModel);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                callback.onNotAvailable(ResponseError.handle(e));
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
