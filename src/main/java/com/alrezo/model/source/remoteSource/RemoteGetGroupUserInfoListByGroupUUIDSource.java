/*
 * Fetches the group user info list for a group UUID string and delivers it through a
 * MyBaseCallback. The class extends BaseRemoteSource and keeps the current subscription's
 * Disposable in the inherited mDisposable field. The request runs on the IO scheduler, and results
 * and errors arrive on the Android main thread.
 */
package com.alrezo.model.source.remoteSource;

import com.alrezo.model.bean.GroupUserInfoModel;
import com.alrezo.model.http.MyApiService;
import com.alrezo.model.http.MyRetrofit;
import com.alrezo.model.source.BaseRemoteSource;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.sourceInterface.GetGroupUserInfoListByGroupUUIDSource;
import com.alrezo.utils.ResponseError;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RemoteGetGroupUserInfoListByGroupUUIDSource extends BaseRemoteSource implements GetGroupUserInfoListByGroupUUIDSource {
    @Override
    public void getGroupUserInfoListByGroupUUID(String uuid, final MyBaseCallback<GroupUserInfoModel> callback) {

        MyRetrofit.getRetrofit().create(MyApiService.class).getGroupUserInfoListByGroupUUID(uuid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GroupUserInfoModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The handle is stored in the inherited field. A second call overwrites
                        // it, so only the latest subscription is kept there.
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(GroupUserInfoModel model) {
                        callback.onLoaded(model);
                    }

                    @Override
                    public void onError(Throwable e) {

                        // Errors are mapped by ResponseError.handle before they reach
                        // onNotAvailable.
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onComplete() {


                    }
                });

    }
}
