/*
 * Fetches a page of the user's footprint list and passes the GetMyFootprintModel to a
 * MyBaseCallback. Both page and page size come from the caller. The call is subscribed on the io
 * scheduler and observed on the Android main thread, and the handle is stored in the inherited
 * mDisposable field.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.GetMyFootprintModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.BaseRemoteSource;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.sourceInterface.GetMyFootprintListSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteGetMyFootprintListSource extends BaseRemoteSource implements GetMyFootprintListSource {
    @Override
    public void getMyFootprintList(int page, int pageSize, final MyBaseCallback<GetMyFootprintModel> callback) {
        // page and pageSize are forwarded in that order without range checks, so a zero or
        // negative value reaches the service unchanged.
        MyAppService.myAppService.getMyFootprintList(page,pageSize).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<GetMyFootprintModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                // This overwrites any handle stored by an earlier call on the same instance.
                mDisposable = d;
            }

            @Override
            public void onError(Throwable e) {
                // A failure ends the stream and becomes a single onNotAvailable call.
                callback.onNotAvailable(ResponseError.handle(e));
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(GetMyFootprintModel baseModel) {
                callback.onLoaded(baseModel);
            }
        });
    }
}
