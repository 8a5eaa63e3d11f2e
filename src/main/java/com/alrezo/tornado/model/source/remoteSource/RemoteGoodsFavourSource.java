/*
 * Sends two favour requests through the shared MyAppService.myAppService client and reports each
 * outcome to a MyBaseCallback<BaseModel>. Each method subscribes on Schedulers.io() so the network
 * work stays off the main thread, and observes on the Android main thread so the callback can
 * update UI. A success goes to onLoaded, and any error is first converted by ResponseError.handle
 * and then given to onNotAvailable. The two methods share no state and may be called in any order.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.sourceInterface.GoodsFavourSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteGoodsFavourSource implements GoodsFavourSource {
    /**
     * Sends userID and goodsID to the goodsFavour endpoint; the method returns at once and the
     * callback fires later on the main thread.
     */
    @Override
    public void favour(int userID, int goodsID, MyBaseCallback<BaseModel> callback) {
        MyAppService.myAppService.goodsFavour(userID,goodsID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel>() {
                    // The Disposable is dropped, so this class keeps no handle with which to
                    // cancel the request once it is sent.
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

                    // Completion is ignored, so a stream that completes without emitting gives the
                    // callback neither onLoaded nor onNotAvailable.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Follows the same flow as favour, but only commodityDetailsKeyID is sent, to the addFavourNum
     * endpoint.
     */
    @Override
    public void addFavourNum(int commodityDetailsKeyID, MyBaseCallback<BaseModel> callback){
        MyAppService.myAppService.addFavourNum(commodityDetailsKeyID)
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
