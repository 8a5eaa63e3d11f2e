/*
 * Fetches system messages for a user id from the remote API, either the latest one or a list
 * chosen by type, page size and page number. Both methods build the same pipeline: the request
 * runs on an RxJava IO thread, results reach the caller's callback on the Android main thread, and
 * errors pass through ResponseError.handle first. The Disposable is not kept.
 */
package com.alrezo.model.source.remoteSource;

import com.alrezo.model.bean.systemmessage.SystemMessageModel;
import com.alrezo.model.http.MyApiService;
import com.alrezo.model.http.MyRetrofit;
import com.alrezo.model.source.sourceInterface.SystemMessageSource;
import com.alrezo.utils.ResponseError;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RemoteSystemMessaggeSource implements SystemMessageSource {


    @Override
    public void getLastSystemMessage(int uid, final LastSystemMessageCallback callback) {
        // A new service instance is created on every call from whatever MyRetrofit.getRetrofit()
        // returns.
        MyRetrofit.getRetrofit().create(MyApiService.class)
                .getLatestSystemNews(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SystemMessageModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SystemMessageModel systemMessageModel) {
                        // onLoaed is the callback's own method name, and it receives each emitted
                        // model on the main thread.
                        callback.onLoaed(systemMessageModel);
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

    @Override
    public void getAllSystemMessage(int uid, int type, int pagesize, int page, final AllSystemMessageCallback callback) {
        // Arguments reach getAllSystemNews in the order uid, type, pagesize, page. The paging
        // values are not checked here.
        MyRetrofit.getRetrofit().create(MyApiService.class)
                .getAllSystemNews(uid,type,pagesize,page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SystemMessageModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SystemMessageModel systemMessageModel) {
                        callback.onLoaed(systemMessageModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    // Completion is ignored, so the callback only hears from onNext or onError.
                    @Override
                    public void onComplete() {

                    }
                });
    }
}
