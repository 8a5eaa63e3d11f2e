/*
 * Loads goods details for a CommodityDetailsKeyID and the caller's coordinates, either for display
 * or for editing. The two methods share the same shape and differ only in which service endpoint
 * they call. Both subscribe on the io scheduler and observe on the Android main thread. Both store
 * their subscription in the same inherited mDisposable field, so the field holds the handle of
 * whichever request subscribed last, whichever method started it.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.CommodityContentGroupModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.BaseRemoteSource;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.sourceInterface.GetNewGoodsDetailsSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteGetNewGoodsDetailsSource extends BaseRemoteSource implements GetNewGoodsDetailsSource {
    @Override
    public void getNewGoodsDetails(int CommodityDetailsKeyID, double Longitude, double Latitude, final MyBaseCallback<CommodityContentGroupModel> callback) {
        // The arguments are forwarded unchanged, with a fixed 1 always added as the fourth
        // argument.
        MyAppService.myAppService.getNewGoodsDetails(CommodityDetailsKeyID, Longitude, Latitude, 1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CommodityContentGroupModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                // This shares the field with getNewGoodsDetailForEdit, so calling either method
                // replaces the other's stored handle.
                mDisposable = d;
            }

            @Override
            public void onError(Throwable e) {
                // A failure is reported once through ResponseError.handle, and the stream ends.
                callback.onNotAvailable(ResponseError.handle(e));
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(CommodityContentGroupModel baseModel) {
                callback.onLoaded(baseModel);
            }
        });
    }

    /**
     * Only the service method differs from getNewGoodsDetails, and the callback type and delivery
     * path are identical.
     */
    @Override
    public void getNewGoodsDetailForEdit(int CommodityDetailsKeyID, double Longitude, double Latitude, final MyBaseCallback<CommodityContentGroupModel> callback) {
        // The same fixed 1 is sent as the fourth argument here.
        MyAppService.myAppService.getNewGoodsDetailsForEdit(CommodityDetailsKeyID, Longitude, Latitude, 1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CommodityContentGroupModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                // This overwrites whatever handle getNewGoodsDetails or an earlier call stored.
                mDisposable = d;
            }

            @Override
            public void onError(Throwable e) {
                callback.onNotAvailable(ResponseError.handle(e));
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(CommodityContentGroupModel baseModel) {
                // The edit variant's result reaches the callback unchanged.
                callback.onLoaded(baseModel);
            }
        });
    }
}
