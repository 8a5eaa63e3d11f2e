/*
 * Sends a login request through the Retrofit service from MyRetrofit and reports the result to a
 * LoginCallback. The request runs on the RxJava IO scheduler, and the result comes back on the
 * Android main thread.
 */
package com.alrezo.model.source.remoteSource;

import com.alrezo.model.bean.UserBean;
import com.alrezo.model.http.MyApiService;
import com.alrezo.model.http.MyRetrofit;
import com.alrezo.model.source.sourceInterface.LoginSource;
import com.alrezo.utils.ResponseError;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RemoteLoginSource implements LoginSource {



    /**
     * Passes all ten request values, from Androiddevice_token through tag, to the API in the same
     * order without checking them. The method returns before the response arrives.
     */
    @Override
    public void login(String Androiddevice_token, String loginAccount, String userPwd, String wxOpenID, String qqOpenID,
                      String wxUID, String qqUID, String userName, String userImage, int tag, final LoginCallback callback) {
        // Builds a new service proxy on every call. subscribeOn keeps the network work off the
        // caller's thread, and observeOn switches back to the main thread before any Observer
        // method runs.
        MyRetrofit.getRetrofit()
                .create(MyApiService.class)
                .login(Androiddevice_token, loginAccount, userPwd, wxOpenID, qqOpenID, wxUID, qqUID, userName, userImage, tag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserBean>() {
                    // The Disposable is not kept, so this class holds no handle to the running
                    // request.
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull UserBean userBean) {
                        callback.onLoaded(userBean);
                    }

                    // ResponseError.handle turns a failure into a ResponseError, and the callback
                    // gets it through onNotAvailable instead of onLoaded.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    // Completion is not reported, so a stream that ends without an item leaves the
                    // callback silent.
                    @Override
                    public void onComplete() {

                    }
                });
    }
}
