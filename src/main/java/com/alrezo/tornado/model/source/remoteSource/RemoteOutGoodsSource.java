/*
 * Sends the commodity detail key ids and a state value to the remote outGoods endpoint and reports
 * the BaseModel result through MyBaseCallback. The request runs on the RxJava io scheduler and
 * callbacks arrive on the Android main thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.sourceInterface.OutGoodsSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteOutGoodsSource implements OutGoodsSource {

    @Override
    public void outGoods(String commodityDetailsKeyIDs, int state, MyBaseCallback<BaseModel> callback) {
        // commodityDetailsKeyIDs is one String and state is one int, both passed as given, so any
        // list formatting inside the String is the caller's job.
        MyAppService.myAppService.outGoods(commodityDetailsKeyIDs, state)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel>() {

                    // The Disposable is dropped, so the request cannot be cancelled from here.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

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
