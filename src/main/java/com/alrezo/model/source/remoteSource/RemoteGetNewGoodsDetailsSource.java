/*
 * Requests a CommodityContentGroupModel for a key id plus longitude and latitude and reports it to
 * a MyBaseCallback. The call is made on the IO scheduler and observed on the Android main thread,
 * so onLoaded and onNotAvailable run on the UI thread. No Disposable is kept and no state is held
 * between calls.
 */
package com.alrezo.model.source.remoteSource;

import com.alrezo.model.bean.CommodityContentGroupModel;
import com.alrezo.model.http.MyApiService;
import com.alrezo.model.http.MyRetrofit;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.sourceInterface.GetNewGoodsDetailsSource;
import com.alrezo.utils.ResponseError;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RemoteGetNewGoodsDetailsSource implements GetNewGoodsDetailsSource {

    @Override
    public void getNewGoodsDetails(int keyId, double longitude, double latitude, final MyBaseCallback<CommodityContentGroupModel> callback) {
        // Longitude comes before latitude in the request, matching the method's own parameter
        // order, and both doubles are passed through without rounding.
        MyRetrofit.getRetrofit().create(MyApiService.class).getNewGoodsDetails(keyId,longitude,latitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommodityContentGroupModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CommodityContentGroupModel myCartModel) {
                        callback.onLoaded(myCartModel);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The Throwable is mapped by ResponseError.handle first.
                        callback.onNotAvailable(ResponseError.handle(e));

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
