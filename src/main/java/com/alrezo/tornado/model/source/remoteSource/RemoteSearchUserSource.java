/*
 * Sends a keyword to the service's searchUser request and returns the ChatUserDataModel reply, or
 * a handled error, through a MyBaseCallback. The request runs on the RxJava IO scheduler and the
 * callback on the Android main thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.chatuserdata.ChatUserDataModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.sourceInterface.SearchUserSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteSearchUserSource implements SearchUserSource{

    @Override
    public void searchUser(String keyword, MyBaseCallback<ChatUserDataModel> callback) {
        // Only the keyword is sent, with no page argument, unlike the TIM user search.
        MyAppService.myAppService.searchUser(keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ChatUserDataModel>() {

                    @Override
                    public void onError(Throwable e) {
                        // Errors pass through ResponseError.handle before onNotAvailable, and no
                        // result follows an error.
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onNext(ChatUserDataModel value) {
                        callback.onLoaded(value);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }
}
