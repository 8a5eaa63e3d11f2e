/*
 * Loads one page of DtGroup data for a goods ID and passes it to a DtGroupSourceCallback; the
 * request runs on an RxJava IO thread and the result arrives on the Android main thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.dtgroup.DtGroupModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.DtGroupSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteDtGroupSource implements DtGroupSource {
    @Override
    public void getDtGroup(int goodsID, int page, final DtGroupSourceCallback callback) {
        // goodsID and page are sent as given, with no validation of zero or negative values.
        MyAppService.myAppService.getDtGroup(goodsID, page).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<DtGroupModel>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(Throwable e) {
                // The error goes through ResponseError.handle first, so the callback never sees
                // the raw Throwable.
                callback.onNotAvailable(ResponseError.handle(e));
            }

            @Override
            public void onNext(DtGroupModel dtGroupModel) {
                callback.onLoaded(dtGroupModel);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
