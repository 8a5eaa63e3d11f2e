/*
 * Fetches the group list for a goods item and type from the remote app service, and passes the
 * GroupListBean to a GetCanTuanListSourceCallback rather than a MyBaseCallback. The class does not
 * extend BaseRemoteSource, and its onSubscribe discards the Disposable.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.GroupListBean;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.GetCanTuanListSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteGetCanTuanListSource implements GetCanTuanListSource {

    @Override
    public void getCanTuanList(int goodID, int typeID, final GetCanTuanListSourceCallback callback) {
        // goodID and typeID are forwarded unchanged. The request runs on io and the result is
        // observed on the main thread.
        MyAppService.myAppService.getCanTuanList(goodID, typeID).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<GroupListBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(Throwable e) {
                // The callback gets the value from ResponseError.handle, not the raw throwable.
                callback.onNotAvailable(ResponseError.handle(e));
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(GroupListBean value) {
                // The GroupListBean goes to the caller unchanged; onComplete adds nothing.
                callback.onLoaded(value);
            }
        });
    }
}
