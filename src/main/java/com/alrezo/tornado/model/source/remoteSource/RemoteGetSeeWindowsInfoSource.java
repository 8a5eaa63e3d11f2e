/*
 * Loads the DingchuangDetailModel for one MerchantID and reports it through a
 * GetSeeWindowsInfoCallback. It implements its interface directly and holds no fields, so every
 * call is an independent request subscribed on the io scheduler and observed on the Android main
 * thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.DingchuangDetail.DingchuangDetailModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.GetSeeWindowsInfoSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteGetSeeWindowsInfoSource implements GetSeeWindowsInfoSource {

    @Override
    public void getGetSeeWindowsInfo(int MerchantID, final GetSeeWindowsInfoCallback callback) {
        // The interface method is named getGetSeeWindowsInfo, while the service method it calls is
        // getSeeWindowsInfo.
        MyAppService.myAppService.getSeeWindowsInfo(MerchantID).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<DingchuangDetailModel>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(Throwable e) {
                // A failure reaches the callback only after conversion by ResponseError.handle.
                callback.onNotAvailable(ResponseError.handle(e));
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(DingchuangDetailModel detailModel) {
                // The detail model is passed on unchanged.
                callback.onLoaded(detailModel);
            }
        });
    }
}
