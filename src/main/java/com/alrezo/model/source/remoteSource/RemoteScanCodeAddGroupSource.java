/*
 * Joins a group identified by a scanned UUID through the remote API and returns the
 * GroupUserInfoModel reply via a MyBaseCallback. It extends BaseRemoteSource so the live
 * subscription is tracked in mDisposable; the request runs on the io scheduler and callbacks are
 * delivered on the Android main thread.
 */
package com.alrezo.model.source.remoteSource;

import com.alrezo.model.bean.GroupUserInfoModel;
import com.alrezo.model.http.MyApiService;
import com.alrezo.model.http.MyRetrofit;
import com.alrezo.model.source.BaseRemoteSource;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.sourceInterface.ScanCodeAddGroupSource;
import com.alrezo.utils.ResponseError;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RemoteScanCodeAddGroupSource extends BaseRemoteSource implements ScanCodeAddGroupSource {
    @Override
    public void scanCodeAddGroup(String groupUUID, MyBaseCallback<GroupUserInfoModel> callback) {
        MyRetrofit.getRetrofit().create(MyApiService.class).scanCodeAddGroup(groupUUID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GroupUserInfoModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Each call replaces the previous value of mDisposable, so only the most
                        // recent join request is referenced.
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(GroupUserInfoModel model) {
                        callback.onLoaded(model);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are mapped by ResponseError.handle before being passed on.
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
