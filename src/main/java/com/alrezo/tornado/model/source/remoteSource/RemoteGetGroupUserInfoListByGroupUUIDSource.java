/*
 * Fetches the group user info model for one group UUID string and reports it through a
 * MyBaseCallback. It returns the same GroupUserInfoModel type as the parameterless group user list
 * source. The subscription handle is stored in the mDisposable field from BaseRemoteSource. The
 * request runs on the IO scheduler, and callbacks run on the Android main thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.GroupUserInfoModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.BaseRemoteSource;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.sourceInterface.GetGroupUserInfoListByGroupUUIDSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteGetGroupUserInfoListByGroupUUIDSource extends BaseRemoteSource implements GetGroupUserInfoListByGroupUUIDSource {
    @Override
    public void getGroupUserInfoListByGroupUUID(String groupUUID, final MyBaseCallback<GroupUserInfoModel> callback) {
        // groupUUID is passed to the service as given; its format is not checked here.
        MyAppService.myAppService.getGroupUserInfoListByGroupUUID(groupUUID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GroupUserInfoModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Overwritten on each call, so only the newest request's handle is held.
                        mDisposable = d;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are converted by ResponseError.handle before reaching
                        // onNotAvailable.
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onNext(GroupUserInfoModel model) {
                        callback.onLoaded(model);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
