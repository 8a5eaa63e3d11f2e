/*
 * Provides two goods-type list fetches that share the GoodsTypeListCallback and the
 * GoodsTypeListModel result type. getGoodsTypeList takes no request parameters, and getMyTopeList
 * narrows the request by a key ID. Each method builds its own service proxy and subscription, runs
 * the request on the io scheduler and observes on the Android main thread. Both report errors
 * through ResponseError.handle. Because the callback type is shared, a caller cannot tell from the
 * callback alone which method produced a result.
 */
package com.alrezo.model.source.remoteSource;

import com.alrezo.model.bean.GoodsTypeList.GoodsTypeListModel;
import com.alrezo.model.http.MyApiService;
import com.alrezo.model.http.MyRetrofit;
import com.alrezo.model.source.sourceInterface.GoodsTypeListSource;
import com.alrezo.utils.ResponseError;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RemoteGoodsTypeListSource implements GoodsTypeListSource {



    @Override
    public void getGoodsTypeList(final GoodsTypeListCallback callback) {
        // No arguments are sent, so every call requests the same list.
        MyRetrofit.getRetrofit().create(MyApiService.class).getGoodsTypeList().subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<GoodsTypeListModel>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GoodsTypeListModel value) {

                callback.onLoaded(value);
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

    @Override
    public void getMyTopeList( int KeyID,final GoodsTypeListCallback callback) {
        // KeyID goes straight to getMyTopeList, and the flow then matches getGoodsTypeList step
        // for step.
        MyRetrofit.getRetrofit().create(MyApiService.class).getMyTopeList(KeyID).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<GoodsTypeListModel>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GoodsTypeListModel value) {

                callback.onLoaded(value);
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
