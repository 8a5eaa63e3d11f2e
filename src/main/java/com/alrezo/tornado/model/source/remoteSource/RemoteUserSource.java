/*
 * Fetches a user record from the server in two ways, by id and by user ID, each with the same Rx
 * pipeline: the request runs on the io scheduler and the result is delivered on the Android main
 * thread to a GetUserCallback. A parsed UserBean goes to getUserLoaded, and any failure is turned
 * by ResponseError.handle into what getUserNotAvailable receives. Neither method keeps its
 * Disposable, so a request already issued cannot be cancelled from here.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.UserBean;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.UserSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteUserSource implements UserSource {
    @Override
    public void getUser(int id, GetUserCallback callback) {
        // Calls the service's getUser endpoint; getUserWithUserID below differs only in calling
        // getUserWithUserID with the same int.
        MyAppService.myAppService.getUser(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserBean userBean) {
                        callback.getUserLoaded(userBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.getUserNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getUserWithUserID(int id, GetUserCallback callback) {
        MyAppService.myAppService.getUserWithUserID(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserBean userBean) {
                        callback.getUserLoaded(userBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.getUserNotAvailable(ResponseError.handle(e));
                    }

                    // Completion adds nothing: any result has already gone through onNext, and if
                    // the stream ended with no item, neither callback runs.
                    @Override
                    public void onComplete() {

                    }
                });
    }
}
