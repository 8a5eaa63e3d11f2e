/*
 * Fetches background data as a BaseModel from the remote app service and passes it to the caller's
 * callback on the Android main thread. This class implements the source interface directly rather
 * than extending BaseRemoteSource. Its onSubscribe ignores the Disposable, so no subscription
 * handle is stored anywhere in this class.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.sourceInterface.GetBackgroundSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteGetBackgroundSource implements GetBackgroundSource {
    @Override
    public void getBackground(final MyBaseCallback<BaseModel> callback) {
        // The request is made on the io scheduler and observed on the main thread.
        MyAppService.myAppService.getBackground().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseModel>() {
            @Override
            public void onError(Throwable e) {
                // ResponseError.handle converts the throwable before onNotAvailable is called.
                callback.onNotAvailable(ResponseError.handle(e));
            }

            @Override
            public void onNext(BaseModel baseModel) {
                // The BaseModel is forwarded as received.
                callback.onLoaded(baseModel);
            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
