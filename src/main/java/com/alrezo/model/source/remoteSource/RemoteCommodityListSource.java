/*
 * Fetches one page of a merchant's goods list, filtered by state, from the remote API.
 * getCommodityListData calls the getGoodsList endpoint on an IO thread and reports the
 * CommodityBean0, or an error converted by ResponseError.handle, to the
 * CommodityListSourceCallback on the main thread.
 */
package com.alrezo.model.source.remoteSource;

import com.alrezo.model.bean.CommodityBean0;
import com.alrezo.model.http.MyApiService;
import com.alrezo.model.http.MyRetrofit;
import com.alrezo.model.source.sourceInterface.CommodityListSource;
import com.alrezo.utils.ResponseError;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RemoteCommodityListSource implements CommodityListSource {

    /**
     * The result type CommodityBean0 is the same as the manager source's, though the endpoint
     * differs.
     */
    @Override
    public void getCommodityListData(int merchantID, int state, int page, final CommodityListSourceCallback callback) {
        // getGoodsList receives merchantID, state and page unchanged; this differs from
        // RemoteCommdityManagerSource only in the endpoint called.
        MyRetrofit.getRetrofit().create(MyApiService.class).getGoodsList(merchantID, state, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommodityBean0>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // onNotAvailable gets the converted error once; onError ends the
                        // subscription.
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onNext(CommodityBean0 commodityBean0) {
                        // The page model reaches onLoaded on the main thread, with no null check
                        // made here.
                        callback.onLoaded(commodityBean0);
                    }
                });
    }
}
