/*
 * Loads the full area list model from the remote app service and hands it to the caller's
 * callback. The request runs on the io scheduler, and the result or error is delivered on the
 * Android main thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.GetAreaListModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.BaseRemoteSource;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.sourceInterface.GetAreaListSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteGetAreaListSource extends BaseRemoteSource implements GetAreaListSource {


    @Override
    public void getAreaList(final MyBaseCallback<GetAreaListModel> callback) {
        // No filter is sent, so the whole GetAreaListModel comes back in one response.
        MyAppService.myAppService.getAreaList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<GetAreaListModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                // A later call replaces this handle in the inherited field.
                mDisposable = d;
            }

            @Override
            public void onError(Throwable e) {
                // The error is converted by ResponseError.handle before it is passed on; onLoaded
                // does not follow.
                callback.onNotAvailable(ResponseError.handle(e));
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(GetAreaListModel value) {
                // The model is passed on as received, with no parsing or checks here.
                callback.onLoaded(value);
            }
        });
    }
}
