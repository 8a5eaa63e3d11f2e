/*
 * Posts a delivery for one order through the shared MyAppService client and passes the reply to a
 * MyBaseCallback. The request runs on an RxJava IO thread and its result is observed on the
 * Android main thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.sourceInterface.DeliverGoodsSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteDeliverGoodsSource implements DeliverGoodsSource {

    @Override
    public void deliverGoods(String orderNo,String wuLiuType,String wuLiuNo,String isEdit,String isWuLiu,String noWuLiuReason, final MyBaseCallback<BaseModel> callback) {
        // The six strings are passed on in the same order with no checks, so null or empty values
        // go out as given.
        MyAppService.myAppService.deliverGoods(orderNo,wuLiuType,wuLiuNo,isEdit,isWuLiu,noWuLiuReason).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseModel>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseModel baseModel) {
                callback.onLoaded(baseModel);
            }

            @Override
            public void onError(Throwable e) {
                 // Errors reach the callback only after ResponseError.handle converts them.
                 callback.onNotAvailable(ResponseError.handle(e));
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
