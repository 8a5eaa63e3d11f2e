/*
 * Fetches one page of invited users from the remote service and hands the result to a
 * caller-supplied MyBaseCallback. The request is subscribed on the io scheduler and observed on
 * the Android main thread, so the callback runs on the UI thread. The subscription handle is
 * stored in the mDisposable field inherited from BaseRemoteSource.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.InvitedUserListModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.BaseRemoteSource;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.sourceInterface.GetInvitedUserSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteGetInvitedUserSource extends BaseRemoteSource implements GetInvitedUserSource {

    @Override
    public void getInvitedUser(int pindex, final MyBaseCallback<InvitedUserListModel> callback) {
        // pindex is passed on unchecked, and a fixed 20 is always sent as the second argument.
        MyAppService.myAppService.getInvitedUser(pindex,20).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<InvitedUserListModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Each call overwrites the handle stored by the previous call, so only the newest
                // request stays reachable through mDisposable.
                mDisposable = d;
            }

            @Override
            public void onError(Throwable e) {
                // A failure ends the stream, and ResponseError.handle turns the Throwable into the
                // value onNotAvailable receives; no onLoaded follows it.
                callback.onNotAvailable(ResponseError.handle(e));
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(InvitedUserListModel baseModel) {
                callback.onLoaded(baseModel);
            }
        });
    }
}
