/*
 * Asks the remote app service for a Tim user in two forms: one with no arguments that yields a
 * UserBean, and a visitor form keyed by a unique ID that yields an IMCodeModel. Both methods
 * follow the same path. The request runs on the io scheduler, results arrive on the Android main
 * thread, failures are converted by ResponseError, and each subscription is passed to the
 * inherited setDisposable.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.UserBean;
import com.alrezo.tornado.model.bean.imcode.IMCodeModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.BaseRemoteSource;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.sourceInterface.GenerateTimUserSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteGenerateTimUserSource extends BaseRemoteSource implements GenerateTimUserSource {
    @Override
    public void generateTimUserSource(final MyBaseCallback<UserBean> callback) {
        // Nothing is passed to the service here; the result type is UserBean, unlike the visitor
        // request below.
        MyAppService.myAppService.generateTimUser().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<UserBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // This class passes the subscription through setDisposable rather than assigning
                // mDisposable directly; both requests in this class do the same.
                setDisposable(d);
            }

            @Override
            public void onError(Throwable e) {
                // Errors reach the caller only as the converted value from ResponseError.handle,
                // not as the raw throwable.
                callback.onNotAvailable(ResponseError.handle(e));
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(UserBean value) {
                // Each item the service emits is forwarded as it arrives; onComplete adds nothing,
                // so the callback never sees an end-of-stream signal.
                callback.onLoaded(value);
            }
        });
    }

    @Override
    public void generateVisitorTimUserSource(String uniqueID, final MyBaseCallback<IMCodeModel> callback) {
        // uniqueID is forwarded unchanged. The Observer has the same shape as the one above but is
        // typed to IMCodeModel.
        MyAppService.myAppService.generateVisitorTimUser(uniqueID).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<IMCodeModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The visitor request uses the same setDisposable call, so both requests share one
                // way of recording their handle.
                setDisposable(d);
            }

            @Override
            public void onError(Throwable e) {
                callback.onNotAvailable(ResponseError.handle(e));
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(IMCodeModel value) {
                callback.onLoaded(value);
            }
        });
    }
}
