/*
 * Calls the inviteLive endpoint with the invited user's ID, a seeWindowID and a windowName. The
 * request runs on the IO scheduler, and the BaseModel or the ResponseError.handle result goes to
 * an InviteLiveSourceCallback on the main thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.InviteLiveSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteInviteLiveSource implements InviteLiveSource {

    /**
     * Arguments are forwarded unchanged in declared order; the class keeps no state, so each
     * repeated call sends a fresh request.
     */
    @Override
    public void inviteLive(int beInviteLiveUserId, int seeWindowID, String windowName, InviteLiveSourceCallback callback) {
        MyAppService.myAppService.inviteLive(beInviteLiveUserId, seeWindowID, windowName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel>() {
                    // The Disposable is dropped, so there is no handle to stop the request.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        callback.onLoaded(baseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    // An empty completion calls nothing on the callback.
                    @Override
                    public void onComplete() {

                    }
                });
    }
}
