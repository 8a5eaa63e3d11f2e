/*
 * Sends a collect request for a commodity with a delFlag value and returns the server's BaseModel
 * through a MyBaseCallback. The request runs on the RxJava IO scheduler and its callbacks run on
 * the Android main thread. The class keeps no Disposable. A reply goes to onLoaded, and an error
 * goes through ResponseError.handle to onNotAvailable.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.sourceInterface.GoodsCollectSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteGoodsCollectSource implements GoodsCollectSource {

    /**
     * delFlag is forwarded as is; which values mean collect or remove is decided by the service,
     * not checked here.
     */
    @Override
    public void goodsCollect(int commodityDetailsKeyID, int delFlag, MyBaseCallback<BaseModel> callback) {

        // Each call starts its own request; calling twice in quick succession sends two requests,
        // and their callbacks may arrive in either order.
        MyAppService.myAppService.goodsCollect(commodityDetailsKeyID, delFlag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel>() {
                    // The Disposable is discarded, so this request cannot be cancelled once it
                    // starts.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseModel idGoodsBean) {
                        callback.onLoaded(idGoodsBean);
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
