/*
 * Posts goods for a merchant, with goodsModelList sent as a single string. The server's BaseModel
 * reply or the handled error goes to the callback. The call runs on an IO thread and the callback
 * runs on the Android main thread. The subscription is not kept, so this class cannot cancel the
 * request.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.ReleaseGoodsSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteReleaseGoodsSource implements ReleaseGoodsSource {

    @Override
    public void releaseGoods(int merchantID, String goodsModelList, final ReleaseGoodsSourceCallback callback) {

        // goodsModelList goes to the service unchanged, so any encoding of the list is up to the
        // caller.
        MyAppService.myAppService.releaseGoods(merchantID, goodsModelList)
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
