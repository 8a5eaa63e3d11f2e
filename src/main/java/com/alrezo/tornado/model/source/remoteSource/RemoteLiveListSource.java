/*
 * Loads one page of the course list for a user, filtered by teacher and state, and passes the
 * LiveListBean reply to the caller's callback. The request runs on the IO scheduler and the
 * callbacks fire on the Android main thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.LiveListBean;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.LiveListSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteLiveListSource implements LiveListSource {

    @Override
    public void getLiveList(int userID, int teacherID, int state, int page, LiveListSourceCallback callback) {
        // The four arguments go to the getCoursesList endpoint positionally, in the order they
        // arrive, so userID, teacherID, state and page reach it exactly as given.
        MyAppService.myAppService.getCoursesList(userID,teacherID,state,page).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<LiveListBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(@NonNull LiveListBean liveListBean) {
                callback.onLoaded(liveListBean);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                callback.onNotAvailable(ResponseError.handle(e));
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
