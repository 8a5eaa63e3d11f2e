/*
 * Asks the shared service to add a group, taking no arguments, and passes the GroupUserInfoModel
 * or an error string to a MyBaseCallback. Extending BaseRemoteSource lets callers fetch the
 * Disposable and stop the request.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.GroupUserInfoModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.BaseRemoteSource;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.sourceInterface.AddGroupSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteAddGroupSource extends BaseRemoteSource implements AddGroupSource {
    @Override
    public void addGroup(final MyBaseCallback<GroupUserInfoModel> callback) {
        // The call runs on an IO thread, and observeOn returns the results to the Android main
        // thread so the callback runs there.
        MyAppService.myAppService.addGroup()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GroupUserInfoModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Each call replaces the stored handle, so if two requests overlap only
                        // the later one can be disposed through the getter.
                        mDisposable = d;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // MyBaseCallback.onNotAvailable takes a String, which ResponseError.handle
                        // builds from the throwable.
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
