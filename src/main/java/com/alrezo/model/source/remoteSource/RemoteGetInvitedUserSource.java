/*
 * Fetches a page of invited users and hands the InvitedUserListModel to a MyBaseCallback. The
 * class extends BaseRemoteSource and stores the active subscription in the inherited mDisposable.
 * The request runs on an IO thread, and the callbacks run on the Android main thread.
 */
package com.alrezo.model.source.remoteSource;

import com.alrezo.model.bean.InvitedUserListModel;
import com.alrezo.model.http.MyApiService;
import com.alrezo.model.http.MyRetrofit;
import com.alrezo.model.source.BaseRemoteSource;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.sourceInterface.GetInvitedUserSource;
import com.alrezo.utils.ResponseError;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RemoteGetInvitedUserSource  extends BaseRemoteSource implements GetInvitedUserSource {
    @Override
    public void getInvitedUser(int page, final MyBaseCallback<InvitedUserListModel> callback) {
        // The page number is forwarded unchanged; this class keeps no page counter of its own.
        MyRetrofit.getRetrofit().create(MyApiService.class).getInvitedUser(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<InvitedUserListModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // This field is replaced on every call, so after two calls it refers to
                        // the second request's subscription.
                        mDisposable=d;
                    }

                    @Override
                    public void onNext(InvitedUserListModel invitedUserListModel) {
                        callback.onLoaded(invitedUserListModel);
                    }

                    @Override
                    public void onError(Throwable e) {


                        // The caller sees the mapped error, not the Throwable.
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
