/*
 * Loads one page of the JingPai log for a goods ID and a multi-specification ID. The result
 * arrives as an AdManagerModel and is passed to a JingPaiLogSourceCallback on the Android main
 * thread. The request runs on the io scheduler, and errors are converted by ResponseError.handle
 * before onNotAvailable is called.
 */
package com.alrezo.model.source.remoteSource;

import com.alrezo.model.bean.AdManager.AdManagerModel;
import com.alrezo.model.http.MyApiService;
import com.alrezo.model.http.MyRetrofit;
import com.alrezo.model.source.sourceInterface.JingPaiLogSource;
import com.alrezo.utils.ResponseError;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RemoteJingPaiLogSource implements JingPaiLogSource {
    @Override
    public void getJingPaiLog(int goodsID, int goodsMultiSpecificationID, int pageIndex, final JingPaiLogSourceCallback adCallback) {
        // Goods ID, specification ID and page index are forwarded in that order. No fixed values
        // are added.
        MyRetrofit.getRetrofit().create(MyApiService.class).getJingPaiLog(goodsID,goodsMultiSpecificationID,pageIndex).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<AdManagerModel>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(AdManagerModel value) {

                adCallback.onLoaded(value);
            }

            @Override
            public void onError(Throwable e) {
                adCallback.onNotAvailable(ResponseError.handle(e));

            }

            @Override
            public void onComplete() {

            }
        });

    }
}
