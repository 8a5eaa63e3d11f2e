/*
 * Asks the server to clear the shopping cart picked by shoppingTag and reports the BaseModel
 * answer through a MyBaseCallback. Like the version-update source, it extends BaseRemoteSource and
 * keeps its subscription in the inherited mDisposable. The request runs on the IO scheduler, and
 * callbacks run on the Android main thread.
 */
package com.alrezo.model.source.remoteSource;

import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.http.MyApiService;
import com.alrezo.model.http.MyRetrofit;
import com.alrezo.model.source.BaseRemoteSource;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.sourceInterface.OneButtonClearShoppingCartSource;
import com.alrezo.utils.ResponseError;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RemoteOneButtonClearShoppingCartSource extends BaseRemoteSource implements OneButtonClearShoppingCartSource {
    /**
     * Sends shoppingTag unchanged and returns before the server confirms anything. The caller
     * learns the outcome only through the callback.
     */
    @Override
    public void oneButtonClearShoppingCart(int shoppingTag, final MyBaseCallback<BaseModel> callback) {
        // A fresh service proxy is created for each clear request.
        MyRetrofit.getRetrofit()
                .create(MyApiService.class)
                .oneButtonClearShoppingCart(shoppingTag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel>() {
                    // Saves the subscription in the inherited mDisposable. A second call replaces
                    // the first value, so only the most recent request stays referenced.
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(@NonNull BaseModel baseModel) {
                        callback.onLoaded(baseModel);
                    }

                    // Any failure is converted by ResponseError.handle and sent to onNotAvailable,
                    // with no onLoaded call.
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
