/*
 * Requests a detail model for a user id and a key and reports it to a
 * GetDingChuangDetialSourceCallback rather than the generic MyBaseCallback. The network call runs
 * on the IO scheduler and results are observed on the Android main thread. The method returns at
 * once, and onLoaded or onNotAvailable fires later on the main thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.DingchuangDetail.DingchuangDetailModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.GetDingChuangDetialSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteGetDingChuangDetialSource implements GetDingChuangDetialSource {

    @Override
    public void getDingChuangDetial(int userID, int key, final GetDingChuangDetialSourceCallback pCallback) {
        // The service receives userID first and key second, the same order as this method's
        // parameters.
        MyAppService.myAppService.getDingCHuangInfo(userID,key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DingchuangDetailModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DingchuangDetailModel dingchuangDetailModel) {
                        pCallback.onLoaded( dingchuangDetailModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are not rethrown; they are mapped by ResponseError.handle and
                        // delivered as a value.
                        pCallback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
