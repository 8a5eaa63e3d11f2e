/*
 * Fetches the recommended list for a shop, keyed by CommodityDetailsKeyID, and delivers the
 * GroupListModel to a MyBaseCallback. The request runs on the io scheduler with results observed
 * on the Android main thread, and the subscription handle is stored in the inherited mDisposable
 * field.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.GroupListModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.BaseRemoteSource;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.sourceInterface.GetShopRecommendedListSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteGetShopRecommendedListSource extends BaseRemoteSource implements GetShopRecommendedListSource {

    @Override
    public void getShopRecommendedList(int CommodityDetailsKeyID, final MyBaseCallback<GroupListModel> callback) {
        // The id is forwarded unchanged, with no range check here.
        MyAppService.myAppService.getShopRecommendedList(CommodityDetailsKeyID).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<GroupListModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                // A newer call on the same instance overwrites this stored handle.
                mDisposable = d;
            }

            @Override
            public void onError(Throwable e) {
                // A failure is turned into one onNotAvailable call by ResponseError.handle, and
                // nothing further is delivered.
                callback.onNotAvailable(ResponseError.handle(e));
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(GroupListModel baseModel) {
                // Each emitted list model is handed to the callback unchanged.
                callback.onLoaded(baseModel);
            }
        });
    }
}
