/*
 * Saves a draft by sending an options map built by the caller. The server returns a
 * SaveDraftModel, not a plain BaseModel, and it goes to a MyBaseCallback. The request runs on an
 * IO thread and the callback runs on the Android main thread. The subscription is recorded in
 * mDisposable, inherited from BaseRemoteSource.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.SaveDraftModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.BaseRemoteSource;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.sourceInterface.SaveDraftSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Map;

public class RemoteSaveDraftSource extends BaseRemoteSource implements SaveDraftSource {
    @Override
    public void saveDraft(Map<String, String> options, final MyBaseCallback<SaveDraftModel> callback) {

        MyAppService.myAppService.saveDraft(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SaveDraftModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored directly in the inherited field. Each new saveDraft call on the
                        // same instance replaces the previous Disposable.
                        mDisposable = d;
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onNext(SaveDraftModel baseModel) {
                        // The parameter is named baseModel but holds a SaveDraftModel, the type
                        // the callback is declared with.
                        callback.onLoaded(baseModel);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
