/*
 * Fetches the group user info model without any parameter and reports it through a MyBaseCallback.
 * It yields the same GroupUserInfoModel type as the UUID-based variant. The subscription handle is
 * kept in mDisposable, inherited from BaseRemoteSource. The request runs on the IO scheduler, and
 * onLoaded or onNotAvailable fires later on the Android main thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.GroupUserInfoModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.BaseRemoteSource;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.sourceInterface.GetGroupUserInfoListSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteGetGroupUserInfoListSource extends BaseRemoteSource implements GetGroupUserInfoListSource {
    @Override
    public void getGroupUserInfoList(final MyBaseCallback<GroupUserInfoModel> callback) {
        MyAppService.myAppService.getGroupUserInfoList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GroupUserInfoModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // A repeated call on one instance replaces the stored handle with the
                        // newer one.
                        mDisposable = d;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The caller sees only the result of ResponseError.handle, not the
                        // original Throwable.
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onNext(GroupUserInfoModel groupUserInfoModel) {
                        callback.onLoaded(groupUserInfoModel);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
