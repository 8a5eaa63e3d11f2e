/*
 * Fetches one page of goods for merchant management from the remote API by merchant ID, state and
 * page number. getCommodityManagerData runs the request on an IO thread and returns a
 * CommodityBean0, or an error converted by ResponseError.handle, to the
 * CommodityManagerDataCallback on the main thread.
 */
package com.alrezo.model.source.remoteSource;

import com.alrezo.model.bean.CommodityBean0;
import com.alrezo.model.http.MyApiService;
import com.alrezo.model.http.MyRetrofit;
import com.alrezo.model.source.sourceInterface.CommodityManagerSource;
import com.alrezo.utils.ResponseError;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RemoteCommdityManagerSource implements CommodityManagerSource {

    /**
     * The arguments go to getCommodityManagerData on the service unchanged; the page number is not
     * validated here.
     */
    @Override
    public void getCommodityManagerData(int merchantID, int state, int pageNum, final CommodityManagerDataCallback callback) {
        // Threading follows the shared pattern: the request runs on the IO scheduler and the
        // callbacks run on the Android main thread.
        MyRetrofit.getRetrofit().create(MyApiService.class).getCommodityManagerData(merchantID,state,pageNum)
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
                        // The converted error ends the stream, so the callback sees one failure
                        // and no further data.
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onNext(CommodityBean0 commodityBean) {
                        // The model is passed through as is.
                        callback.onLoaded(commodityBean);
                    }
                });
    }
}
