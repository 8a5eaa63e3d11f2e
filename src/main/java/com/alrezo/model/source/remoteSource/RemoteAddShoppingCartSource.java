/*
 * Saves a cart entry through the remote service and reports the BaseModel reply to a
 * MyBaseCallback. saveShoppingCart passes goodsMultiSpecificationKeyID, digit and shoppingTag to
 * saveCartInfo unchanged and in that order. The request runs on the io scheduler and replies
 * arrive on the Android main thread. The Disposable is kept in the inherited mDisposable; a reply
 * goes to onLoaded, and an error becomes text through ResponseError.handle for onNotAvailable.
 */
package com.alrezo.model.source.remoteSource;

import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.http.MyApiService;
import com.alrezo.model.http.MyRetrofit;
import com.alrezo.model.source.BaseRemoteSource;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.sourceInterface.AddShoppingCartSource;
import com.alrezo.utils.ResponseError;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RemoteAddShoppingCartSource extends BaseRemoteSource implements AddShoppingCartSource {
    @Override
    public void saveShoppingCart(int goodsMultiSpecificationKeyID, int digit, int shoppingTag, final MyBaseCallback<BaseModel> callback) {
        // None of the three ints is checked here, so zero or negative values are sent as given.
        MyRetrofit.getRetrofit()
                .create(MyApiService.class)
                .saveCartInfo(goodsMultiSpecificationKeyID, digit, shoppingTag)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        callback.onLoaded(baseModel);
                    }
                });
    }
}
