/*
 * Sends a group UUID to the service's scanCodeAddGroup request and hands the returned
 * GroupUserInfoModel, or a handled error, to the caller's MyBaseCallback. The request is
 * subscribed on the RxJava IO scheduler and observed on the Android main thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.GroupUserInfoModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.BaseRemoteSource;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.sourceInterface.ScanCodeAddGroupSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteScanCodeAddGroupSource extends BaseRemoteSource implements ScanCodeAddGroupSource {
    @Override
    public void scanCodeAddGroup(String groupUUID, MyBaseCallback<GroupUserInfoModel> callback) {
        // The UUID is passed through unchanged, and a null or empty value is not rejected here.
        MyAppService.myAppService.scanCodeAddGroup(groupUUID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GroupUserInfoModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Replaces the inherited mDisposable with this request's handle, dropping
                        // the reference to any earlier one.
                        mDisposable = d;
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onNext(GroupUserInfoModel value) {
                        callback.onLoaded(value);
                    }

                    // Nothing to do on completion, since onNext has already delivered the result.
                    @Override
                    public void onComplete() {

                    }
                });
    }

}
