/*
 * Deletes templates, identified by a keyIDs String, and reports the server's reply, an
 * AbsNewBaseModel typed to String, through a MyBaseCallback. The request runs on the io scheduler,
 * and the result is delivered on the Android main thread. Errors are converted by
 * ResponseError.handle. Unlike the other sources here, it extends BaseRemoteSource and keeps its
 * subscription handle in the inherited mDisposable field.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.AbsNewBaseModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.BaseRemoteSource;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.sourceInterface.DeleteTemplateSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteDeleteTemplateSource extends BaseRemoteSource implements DeleteTemplateSource {
    @Override
    public void deleteTemplate(String keyIDs, MyBaseCallback<AbsNewBaseModel<String>> callback) {
        MyAppService.myAppService
                .deleteTemplate(keyIDs)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AbsNewBaseModel<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Each new call overwrites mDisposable. After overlapping calls, the field
                        // refers only to the most recent deleteTemplate request.
                        mDisposable = d;
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onNext(AbsNewBaseModel<String> model) {
                        // Success is reported only here. onComplete is empty, so a stream that
                        // completes without emitting leaves the callback untouched.
                        callback.onLoaded(model);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
