/*
 * Fetches grab information for a last token string and reports it through a MyBaseCallback. It
 * extends BaseRemoteSource so the subscription handle can be kept in mDisposable. The request is
 * subscribed on the IO scheduler and observed on the Android main thread. The method returns
 * before the result is known, and onLoaded or onNotAvailable fires later.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.GrabInfoByLastTokenModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.BaseRemoteSource;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.sourceInterface.GetGrabInfoByLastTokenSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteGetGrabInfoByLastTokenSource extends BaseRemoteSource implements GetGrabInfoByLastTokenSource {
    @Override
    public void getGrabInfoByLastToken(String lastToken, final MyBaseCallback<GrabInfoByLastTokenModel> callback) {
        // lastToken is forwarded unchanged, with no null or empty check in this method.
        MyAppService.myAppService.getGrabInfoByLastToken(lastToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GrabInfoByLastTokenModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Plain assignment, so a second call replaces the first call's handle.
                        mDisposable = d;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the value produced by ResponseError.handle reaches the caller,
                        // never the raw exception.
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onNext(GrabInfoByLastTokenModel model) {
                        callback.onLoaded(model);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
