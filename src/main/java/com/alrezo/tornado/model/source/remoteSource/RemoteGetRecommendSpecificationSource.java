/*
 * Fetches recommended specifications for a commodity, identified by CommodityDetailsKeyID and
 * filtered by a Category value, and delivers the GetRecommendedSpecificationsModel to a
 * MyBaseCallback. The request is subscribed on the io scheduler and observed on the Android main
 * thread, and the subscription is held in the inherited mDisposable field.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.GetRecommendedSpecificationsModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.BaseRemoteSource;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.sourceInterface.GetRecommendSpecificationSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteGetRecommendSpecificationSource extends BaseRemoteSource implements GetRecommendSpecificationSource {
    @Override
    public void getRecommendSpecification(int CommodityDetailsKeyID, int Category, final MyBaseCallback<GetRecommendedSpecificationsModel> callback) {
        // Both ints are forwarded in the same order the method receives them.
        MyAppService.myAppService.getRecommendSpecification(CommodityDetailsKeyID, Category).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<GetRecommendedSpecificationsModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Repeated calls overwrite this field, leaving only the last subscription stored.
                mDisposable = d;
            }

            @Override
            public void onError(Throwable e) {
                // A failure becomes a single onNotAvailable call carrying the result of
                // ResponseError.handle.
                callback.onNotAvailable(ResponseError.handle(e));
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(GetRecommendedSpecificationsModel model) {
                // The specification model goes to the callback unchanged.
                callback.onLoaded(model);
            }
        });
    }
}
