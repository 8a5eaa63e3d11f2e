/*
 * Loads the advertisement list model from the remote app service and passes it to the caller's
 * callback. The request runs on the io scheduler and the callbacks run on the Android main thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.GetAdvListModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.BaseRemoteSource;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.sourceInterface.GetAdvListViewSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteGetAdvListViewSource extends BaseRemoteSource implements GetAdvListViewSource {

    @Override
    public void getAdvList(final MyBaseCallback<GetAdvListModel> callback) {
        // The service call takes no arguments. subscribeOn and observeOn decide which threads do
        // the request and the delivery.
        MyAppService.myAppService.getAdvList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<GetAdvListModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Only the most recent subscription's handle stays in the inherited field.
                mDisposable = d;
            }

            @Override
            public void onError(Throwable e) {
                // The throwable is converted by ResponseError.handle, and the caller receives only
                // that value.
                callback.onNotAvailable(ResponseError.handle(e));
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(GetAdvListModel value) {
                // Each emitted GetAdvListModel is forwarded as received. The empty onComplete
                // means the caller gets no separate end signal.
                callback.onLoaded(value);
            }
        });
    }
}
