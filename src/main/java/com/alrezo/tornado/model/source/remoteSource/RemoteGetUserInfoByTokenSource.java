/*
 * Fetches the current user's info and returns it as a UserBean through a MyBaseCallback. It sends
 * no arguments of its own, so which user is returned depends on what the service call attaches.
 * The request runs on the RxJava IO scheduler and reports on the Android main thread. The
 * Disposable goes to the inherited setDisposable, and errors go through ResponseError.handle to
 * onNotAvailable.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.UserBean;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.BaseRemoteSource;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.sourceInterface.GetUserInfoByTokenSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteGetUserInfoByTokenSource extends BaseRemoteSource implements GetUserInfoByTokenSource {
    /**
     * The method takes only the callback, so it cannot choose a user; the same call returns
     * whichever user the service resolves.
     */
    @Override
    public void getUserInfoByToken(MyBaseCallback<UserBean> callback) {
        // subscribeOn moves the network call off the calling thread, and observeOn moves the
        // results back to the main thread for the callback.
        MyAppService.myAppService
                .getUserInfoByToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Handing the Disposable to the base class makes this request cancellable
                        // later.
                        setDisposable(d);

                    }

                    @Override
                    public void onNext(UserBean userBean) {
                        callback.onLoaded(userBean);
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
