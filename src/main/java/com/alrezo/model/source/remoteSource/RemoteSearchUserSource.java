/*
 * Looks up chat users by keyword through the remote API and passes the ChatUserDataModel reply to
 * a MyBaseCallback. The request is subscribed on the io scheduler and observed on the Android main
 * thread, so callback code may update views directly.
 */
package com.alrezo.model.source.remoteSource;

import com.alrezo.model.bean.chatuserdata.ChatUserDataModel;
import com.alrezo.model.http.MyApiService;
import com.alrezo.model.http.MyRetrofit;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.sourceInterface.SearchUserSource;
import com.alrezo.utils.ResponseError;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RemoteSearchUserSource implements SearchUserSource {
    @Override
    public void searchUser(String keyword, MyBaseCallback<ChatUserDataModel> callback) {
        // The keyword string is sent unchanged; any trimming or empty-keyword handling has to
        // happen before this call.
        MyRetrofit.getRetrofit().create(MyApiService.class).searchUser(keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ChatUserDataModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ChatUserDataModel chatUserDataModel) {
                        callback.onLoaded(chatUserDataModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are run through ResponseError.handle and reported via
                        // onNotAvailable.
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
