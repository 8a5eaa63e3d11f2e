/*
 * Requests a GroupUserInfoModel with no arguments and forwards it to a MyBaseCallback. As a
 * BaseRemoteSource subclass, it records the subscription's Disposable in the inherited mDisposable
 * field when the request starts. The HTTP work runs on the IO scheduler and the callback runs on
 * the Android main thread, with errors mapped by ResponseError.handle.
 */
package com.alrezo.model.source.remoteSource;

import com.alrezo.model.bean.GroupUserInfoModel;
import com.alrezo.model.http.MyApiService;
import com.alrezo.model.http.MyRetrofit;
import com.alrezo.model.source.BaseRemoteSource;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.sourceInterface.GetGroupUserInfoListSource;
import com.alrezo.utils.ResponseError;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RemoteGetGroupUserInfoListSource extends BaseRemoteSource implements GetGroupUserInfoListSource {

    /**
     * 参加拼团的列表数据
     */
    @Override
    public void getGroupUserInfoList(final MyBaseCallback<GroupUserInfoModel> callback) {

        // The service method takes no parameters, so nothing from the caller goes into the
        // request; only the callback differs between calls.
        MyRetrofit.getRetrofit().create(MyApiService.class).getGroupUserInfoList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GroupUserInfoModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // This field is overwritten on each call, so only the newest subscription
                        // remains in it.
                        mDisposable=d;
                    }

                    @Override
                    public void onNext(GroupUserInfoModel groupUserInfoModel) {
                        callback.onLoaded(groupUserInfoModel);
                    }

                    @Override
                    public void onError(Throwable e) {

                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
