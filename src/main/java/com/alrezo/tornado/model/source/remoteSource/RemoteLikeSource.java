/*
 * Sends like requests for three kinds of content (news, dynamics and articles), each by userID and
 * keyID, and forwards the server's BaseModel reply to a shared LikeCallback. All three methods
 * follow the same path: the call is issued on the RxJava IO scheduler, the reply is observed on
 * the Android main thread, and success or failure is routed to onLikeLoaded or onLikeNotAvailable.
 * Each method returns before the reply arrives.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.LikeSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteLikeSource implements LikeSource {
    @Override
    public void like_news(int userID, int keyID, @NonNull LikeCallback callback) {
        // Each emitted BaseModel is passed straight to onLikeLoaded; if the stream completes
        // without emitting, the callback is never called, because onComplete is empty.
        MyAppService.myAppService.like_news(userID, keyID).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseModel>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(@NonNull BaseModel baseModel) {
                callback.onLikeLoaded(baseModel);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                callback.onLikeNotAvailable(ResponseError.handle(e));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void like_thedynamic(int userID, int keyID, LikeCallback callback) {
        // Same flow as like_news but against the like_thedynamic endpoint; here the callback
        // parameter carries no @NonNull mark, yet it is called in the same way once a result or
        // error arrives.
        MyAppService.myAppService.like_thedynamic(userID, keyID).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseModel>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(@NonNull BaseModel baseModel) {
                callback.onLikeLoaded(baseModel);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Failures are converted by ResponseError.handle, so the caller receives errors in
                // the same form from all three like endpoints.
                callback.onLikeNotAvailable(ResponseError.handle(e));
            }

            @Override
            public void onComplete() {

            }
        });

    }

    @Override
    public void like_article(int userID, int keyID, @NonNull LikeCallback callback) {
        MyAppService.myAppService.like_article(userID, keyID).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseModel>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(@NonNull BaseModel baseModel) {
                callback.onLikeLoaded(baseModel);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                callback.onLikeNotAvailable(ResponseError.handle(e));
            }

            @Override
            public void onComplete() {

            }
        });

    }
}
