/*
 * Loads one page of a user's course orders and passes the resulting CoursesOrderModel to the
 * callback. The request runs on the RxJava io scheduler, and the callback is invoked on the
 * Android main thread. Failures are converted by ResponseError.handle and reported through
 * onNotAvailable. No page size is sent, only userID and page.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.coursesmanager.CoursesOrderModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.CoursesOrderSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteCoursesOrderSource implements CoursesOrderSource {
    @Override
    public void getCoursesOrder(int userID, int page, CoursesOrderSourceCallbakc callbakc) {

        MyAppService.myAppService
                .getCoursesOrder(userID,page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CoursesOrderModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CoursesOrderModel coursesOrderModel) {

                        // Runs once for each emitted model. This is the only way a successful load
                        // reaches the caller.
                        callbakc.onLoaded(coursesOrderModel);

                    }

                    @Override
                    public void onError(Throwable e) {
                           callbakc.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
