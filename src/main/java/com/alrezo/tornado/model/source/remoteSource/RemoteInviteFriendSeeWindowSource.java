/*
 * Posts msgType, content, a userIds string and three module fields to the inviteFriendSeeWindow
 * endpoint. It reports the BaseModel, or the error converted by ResponseError.handle, to the
 * callback on the Android main thread, while the request itself runs on the IO scheduler.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.InviteFriendSeeWindowSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteInviteFriendSeeWindowSource implements InviteFriendSeeWindowSource {
    /**
     * All six values are forwarded as given; userIds is sent as one String that the caller builds.
     */
    @Override
    public void inviteFriendSeeWindow(int msgType, String content, String userIds, String moduleID, String moduleName, String moduleImg, inviteFriendSeeWindowSourceCallback callback) {
        MyAppService.myAppService.inviteFriendSeeWindow(msgType, content, userIds, moduleID, moduleName, moduleImg)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel>() {
                    // The subscription is not stored, so the send cannot be cancelled once
                    // started.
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

                    // Completion with no item calls nothing on the callback.
                    @Override
                    public void onComplete() {

                    }
                });
    }
}
