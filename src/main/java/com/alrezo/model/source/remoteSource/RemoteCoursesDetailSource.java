/*
 * Fetches the detail of one course from the remote API and hands the parsed CoursesModel to the
 * caller's MyBaseCallback. The request is built and subscribed in a single chain. The network call
 * runs on an RxJava IO thread, and the result or failure comes back on the Android main thread, so
 * the callback can touch views directly.
 */
package com.alrezo.model.source.remoteSource;

import com.alrezo.model.bean.CoursesModel;
import com.alrezo.model.http.MyApiService;
import com.alrezo.model.http.MyRetrofit;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.sourceInterface.CoursesDetailSource;
import com.alrezo.utils.ResponseError;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RemoteCoursesDetailSource implements CoursesDetailSource {
    @Override
    public void getCoursesDetail(int userId, int merchantId, int coursesItem, final MyBaseCallback<CoursesModel> coursesModelMyBaseCallback) {

        // The method returns at once. The response arrives later through the observer below, with
        // userId, merchantId and coursesItem passed through unchanged.
        MyRetrofit.getRetrofit().create(MyApiService.class).getCoursesDetail(userId, merchantId, coursesItem)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CoursesModel>() {
                    // The Disposable is not stored, so nothing in this class can cancel the
                    // request once it has started.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CoursesModel coursesModel) {

                        coursesModelMyBaseCallback.onLoaded(coursesModel);
                    }

                    @Override
                    public void onError(Throwable e) {


                        // ResponseError.handle converts the raw Throwable, so the callback
                        // receives the handled form rather than the exception itself.
                        coursesModelMyBaseCallback.onNotAvailable(ResponseError.handle(e));

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
