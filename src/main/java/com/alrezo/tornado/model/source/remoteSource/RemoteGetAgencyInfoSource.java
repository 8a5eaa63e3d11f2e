/*
 * Fetches agency info as an AgencyInfoModel from the remote app service and returns it through the
 * caller's callback. The network work runs on the io scheduler, and the results and errors are
 * delivered on the Android main thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.AgencyInfoModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.BaseRemoteSource;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.sourceInterface.GetAgencyInfoSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteGetAgencyInfoSource extends BaseRemoteSource implements GetAgencyInfoSource {

    @Override
    public void getAgencyInfoSource(final MyBaseCallback<AgencyInfoModel> callback) {
        // The request takes no parameters. The chain runs the request on io and observes the
        // result on the main thread.
        MyAppService.myAppService.getAgencyInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<AgencyInfoModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Later calls replace this stored handle in the inherited field.
                mDisposable = d;
            }

            @Override
            public void onError(Throwable e) {
                // ResponseError.handle normalizes the failure before it reaches the callback.
                // onLoaded is not called afterwards.
                callback.onNotAvailable(ResponseError.handle(e));
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(AgencyInfoModel value) {
                // The model goes to the caller untouched; onComplete does nothing after it.
                callback.onLoaded(value);
            }
        });
    }
}
