/*
 * Fetches chat user data for the given ids string and passes the ChatUserDataModel to a
 * GetChatUserDataCallback. The request is subscribed on the IO scheduler and its result is
 * observed on the Android main thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.chatuserdata.ChatUserDataModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.ChatUserDataSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteChatUserDataSource implements ChatUserDataSource {
    /**
     * The ids string is sent as a single argument; how several ids are joined inside it is up to
     * the caller.
     */
    @Override
    public void getUserData(String ids, GetChatUserDataCallback chatUserDataCallback) {
        MyAppService.myAppService.getUserData(ids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ChatUserDataModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ChatUserDataModel chatUserDataModel) {
                        // This callback uses onUserDataLoaded and onUserDataNotAvailable, not the
                        // onLoaded and onNotAvailable pair that the other sources use.
                        chatUserDataCallback.onUserDataLoaded(chatUserDataModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The failure is mapped by ResponseError.handle, the same as in the other
                        // sources.
                        chatUserDataCallback.onUserDataNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
