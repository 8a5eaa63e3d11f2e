/*
 * Loads goods type lists from the remote service in two ways, by fetch type or by merchant, and
 * reports each result to a GoodsTypeListCallback. Both methods build the same chain: the request
 * runs on Schedulers.io(), is observed on the Android main thread, delivers onNext to onLoaded,
 * and routes errors through ResponseError.handle into onNotAvailable. They share no fields, so
 * concurrent calls run independently and each callback hears only about its own request.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.GoodsTypeList.GoodsTypeListModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.GoodsTypeListSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteGoodsTypeListSource implements GoodsTypeListSource {
    /**
     * fetchType is passed unchanged to getGoodsTypeList, and nothing here checks its range.
     */
    @Override
    public void getGoodsTypeList(int fetchType, GoodsTypeListCallback callback) {
        MyAppService.myAppService.getGoodsTypeList(fetchType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GoodsTypeListModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GoodsTypeListModel goodsTypeListModel) {
                        callback.onLoaded(goodsTypeListModel);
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

    /**
     * Uses the same callback type as getGoodsTypeList, so a caller can reuse one handler for both
     * lists; merchantID goes unchanged to getMyTopeList.
     */
    @Override
    public void getMyTopeList(int merchantID, GoodsTypeListCallback callback) {
        MyAppService.myAppService.getMyTopeList(merchantID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GoodsTypeListModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GoodsTypeListModel goodsTypeListModel) {
                        callback.onLoaded(goodsTypeListModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    // As in getGoodsTypeList, a stream that completes with no item leaves the
                    // callback uncalled.
                    @Override
                    public void onComplete() {

                    }
                });
    }
}
