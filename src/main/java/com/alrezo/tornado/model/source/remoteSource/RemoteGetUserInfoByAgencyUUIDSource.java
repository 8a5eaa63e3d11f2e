/*
 * Looks up agency info by an agency UUID string and returns the GetAgencyInfoModel through a
 * MyBaseCallback. The request is subscribed on the RxJava IO scheduler and observed on the Android
 * main thread, so both onLoaded and onNotAvailable run on the UI thread. The Disposable is kept in
 * the inherited mDisposable field, and errors go through ResponseError.handle first.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.GetAgencyInfoModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.BaseRemoteSource;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.sourceInterface.GetUserInfoByAgencyUUIDSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteGetUserInfoByAgencyUUIDSource extends BaseRemoteSource implements GetUserInfoByAgencyUUIDSource {
    /**
     * agencyUUID is passed through unchecked, so a blank or malformed value only shows up as a
     * service error or an empty model.
     */
    @Override
    public void getUserInfoByAgencyUUID(String agencyUUID, MyBaseCallback<GetAgencyInfoModel> callback) {
        MyAppService.myAppService.getUserInfoByAgencyUUID(agencyUUID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetAgencyInfoModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                // Overwrites any Disposable from an earlier request, so only the newest one stays
                // reachable.
                mDisposable = d;
                    }

                    @Override
                    public void onNext(GetAgencyInfoModel getAgencyInfoModel) {
                callback.onLoaded(getAgencyInfoModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                // A failed lookup is reported only here; onLoaded is not called for that request.
                callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
