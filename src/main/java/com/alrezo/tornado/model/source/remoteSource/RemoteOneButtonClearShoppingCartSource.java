/*
 * Asks the remote service to clear the cart for the given shoppingTag in one request and reports
 * the BaseModel result or handled error through MyBaseCallback. The request runs on the RxJava io
 * scheduler and results arrive on the Android main thread. The subscription handle is kept in
 * mDisposable, inherited from BaseRemoteSource.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.BaseRemoteSource;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.sourceInterface.OneButtonClearShoppingCartSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteOneButtonClearShoppingCartSource extends BaseRemoteSource implements OneButtonClearShoppingCartSource {

    @Override
    public void oneButtonClearShoppingCart(int shoppingTag, MyBaseCallback<BaseModel> callback) {
        MyAppService.myAppService.oneButtonClearShoppingCart(shoppingTag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel>() {
                    // Storing d lets holders of mDisposable cancel the clear request, and a second
                    // call replaces the handle from the first.
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    // After an error the stream ends, so onLoaded is not called.
                    @Override
                    public void onError(Throwable e) {
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onNext(BaseModel model) {
                        callback.onLoaded(model);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


}
