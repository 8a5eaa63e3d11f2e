/*
 * Asks the server to push a live invitation for a tag name and a tag through MyAppService. The
 * call runs on an IO thread, and the BaseModel or the handled error reaches a MyBaseCallback on
 * the main thread. Unlike the plain sources, this class extends BaseRemoteSource and keeps the
 * subscription.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.BaseRemoteSource;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.sourceInterface.PushLiveInvitationSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemotePushLiveInvitationSource extends BaseRemoteSource implements PushLiveInvitationSource {

    @Override
    public void pushLiveInvitation(String tagName, int tag, final MyBaseCallback<BaseModel> callback) {

        MyAppService.myAppService.pushLiveInvitation(tagName, tag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored in the field inherited from BaseRemoteSource. A second call on
                        // the same instance overwrites it, so only the Disposable of the latest
                        // request is held.
                        mDisposable = d;
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onNext(BaseModel model) {
                        callback.onLoaded(model);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
