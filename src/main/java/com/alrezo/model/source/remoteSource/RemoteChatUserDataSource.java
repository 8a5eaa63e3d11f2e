/*
 * Loads a user's data for chat by user ID from the remote API. getUserData runs the request on an
 * IO thread and hands the ChatUserDataModel to onUserDataLoaded, or an error converted by
 * ResponseError.handle to onUserDataNotAvailable, on the main thread.
 */
package com.alrezo.model.source.remoteSource;

import com.alrezo.model.bean.chatuserdata.ChatUserDataModel;
import com.alrezo.model.http.MyApiService;
import com.alrezo.model.http.MyRetrofit;
import com.alrezo.model.source.sourceInterface.ChatUserDataSource;
import com.alrezo.utils.ResponseError;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RemoteChatUserDataSource implements ChatUserDataSource {

    @Override
    public void getUserData(String userID, final GetChatUserDataCallback chatUserDataCallback) {
        // The chain is cold: nothing is sent until subscribe, and the request then runs on
        // Schedulers.io().
        MyRetrofit.getRetrofit().create(MyApiService.class).getUserData(userID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ChatUserDataModel>() {
                    @Override
                    public void onError(Throwable e) {
                        // The callback uses its own method names, so code expecting
                        // onLoaded/onNotAvailable will not match this interface.
                        chatUserDataCallback.onUserDataNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ChatUserDataModel chatUserDataModel) {
                        // Each emitted model reaches the callback on the main thread, ready for
                        // direct UI use.
                        chatUserDataCallback.onUserDataLoaded(chatUserDataModel);
                    }
                });
    }
}
