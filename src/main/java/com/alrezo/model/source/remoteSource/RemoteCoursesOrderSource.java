/*
 * Loads one page of course orders of a given type from the remote API and reports it through a
 * CoursesOrderSourceCallbakc. The request runs on an RxJava IO thread and the observer's methods
 * run on the Android main thread, so the result can feed the UI directly.
 */
package com.alrezo.model.source.remoteSource;

import com.alrezo.model.bean.coursesmanager.CoursesOrderModel;
import com.alrezo.model.http.MyApiService;
import com.alrezo.model.http.MyRetrofit;
import com.alrezo.model.source.sourceInterface.CoursesOrderSource;
import com.alrezo.utils.ResponseError;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RemoteCoursesOrderSource implements CoursesOrderSource {
    @Override
    public void getCoursesOrder(int type, int page, final CoursesOrderSourceCallbakc callbakc) {

        // type and page go straight into the API call without checks. The method returns before
        // the response arrives.
        MyRetrofit.getRetrofit().create(MyApiService.class).getCoursesOrder(type,page)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CoursesOrderModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CoursesOrderModel coursesOrderModel) {
                        callbakc.onLoaded(coursesOrderModel);
                    }

                    @Override
                    public void onError(Throwable e) {

                        // Under the RxJava contract onError ends the stream, so onComplete is not
                        // called after a failure reported here.
                        callbakc.onNotAvailable(ResponseError.handle(e));

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
