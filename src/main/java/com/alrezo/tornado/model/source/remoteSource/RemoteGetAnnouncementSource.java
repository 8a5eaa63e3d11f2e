/*
 * Loads the announcement model from the remote app service and delivers it to the caller's
 * callback. The request runs on the io scheduler and the callbacks run on the Android main thread,
 * so callers can update the UI directly.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.GetAnnouncementModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.BaseRemoteSource;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.sourceInterface.GetAnnouncementSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteGetAnnouncementSource extends BaseRemoteSource implements GetAnnouncementSource {

    @Override
    public void getAnnouncement(final MyBaseCallback<GetAnnouncementModel> callback) {
        // The call takes no arguments. The result type is GetAnnouncementModel throughout, from
        // the service to the callback.
        MyAppService.myAppService.getAnnouncement().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<GetAnnouncementModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Only the handle from the latest call is kept in the inherited field.
                mDisposable = d;
            }

            @Override
            public void onError(Throwable e) {
                // The callback receives the value returned by ResponseError.handle, not the raw
                // throwable.
                callback.onNotAvailable(ResponseError.handle(e));
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(GetAnnouncementModel value) {
                // Each emitted model is forwarded; the empty onComplete sends no further signal.
                callback.onLoaded(value);
            }
        });
    }
}
