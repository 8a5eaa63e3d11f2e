/*
 * Requests a page of goods filtered by user, name, two type IDs, order, filter and sort, and
 * passes the GoodsListBean to a GetTypeGoodsListCallback. The query runs on the RxJava IO
 * scheduler and its callbacks run on the Android main thread. It keeps no Disposable, so a started
 * request cannot be cancelled from here.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.GoodsListBean;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.GetTypeGoodsListSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteGetTypeGoodsListSource implements GetTypeGoodsListSource {
    /**
     * All eight query values go to getTypeGoodsList in the same order. typeID and typeID2 are
     * separate strings and must not be swapped.
     */
    @Override
    public void getTypeGoodsList(int userID, String goodsName, String typeID, String typeID2, String order, String filter, String sort, int page, GetTypeGoodsListCallback callback) {
        MyAppService.myAppService.getTypeGoodsList(userID,goodsName,typeID,typeID2,order,filter,sort,page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GoodsListBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GoodsListBean goodsListBeans) {
                    callback.onLoaded(goodsListBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                    // Errors are converted by ResponseError.handle before being passed to
                    // onNotAvailable.
                    callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
