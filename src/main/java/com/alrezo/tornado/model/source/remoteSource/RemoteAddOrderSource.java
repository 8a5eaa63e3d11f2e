/*
 * Places an order for one goods id, specification key and digit through the shared service, and
 * hands the BaseModel or the error to a MyBaseCallback on the main thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.sourceInterface.AddOrderSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteAddOrderSource implements AddOrderSource {
    @Override
    public void addOrder(int goodsID,int goodsMultiSpecificationKeyID, int digit, final MyBaseCallback<BaseModel> callback) {
        // The fourth argument of addOrder is fixed at 0 here, so callers of this source cannot
        // choose it.
        int addShoppingCartTag = 0;
        // The request runs on an IO thread and its results are delivered on the Android main
        // thread.
        MyAppService.myAppService.addOrder(goodsID,goodsMultiSpecificationKeyID,digit,addShoppingCartTag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseModel adInfosModel) {
                       callback.onLoaded(adInfosModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The callback gets the error string from ResponseError.handle rather than
                        // the raw throwable.
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
