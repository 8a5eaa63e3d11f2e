/*
 * Requests the JingPai advertisement list for one user id and forwards the AdvListModel to a
 * MyBaseCallback. Work runs on the io scheduler and results arrive on the Android main thread, and
 * the subscription is kept in the inherited mDisposable field.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.GetAdvContent.AdvListModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.BaseRemoteSource;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.sourceInterface.GetJingPaiListSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteGetJingPaiListSource extends BaseRemoteSource implements GetJingPaiListSource {
    @Override
    public void getJingPaiList(int userID, final MyBaseCallback<AdvListModel> callback) {
        // userID is sent to the service unchanged, with no validation at this level.
        MyAppService.myAppService.getJingPaiList(userID).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<AdvListModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                // A later call replaces this handle, so only the most recent subscription remains
                // stored.
                mDisposable = d;
            }

            @Override
            public void onError(Throwable e) {
                // Errors are mapped through ResponseError.handle, and the stream ends after this
                // call.
                callback.onNotAvailable(ResponseError.handle(e));
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(AdvListModel model) {
                // Each emitted model reaches the callback exactly as the service produced it.
                callback.onLoaded(model);
            }
        });
    }
}
