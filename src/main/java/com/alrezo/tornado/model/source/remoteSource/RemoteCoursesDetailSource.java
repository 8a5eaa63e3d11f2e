/*
 * Fetches the detail of a single course, identified by userID, teacher and coursesID, and reports
 * it through a generic MyBaseCallback typed to CoursesModel. The request runs on the io scheduler,
 * and the result is delivered on the Android main thread. Any error goes through
 * ResponseError.handle before it reaches onNotAvailable.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.CoursesModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.sourceInterface.CoursesDetailSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteCoursesDetailSource implements CoursesDetailSource {
    @Override
    public void getCoursesDetail(int userID, int teacher, int coursesID, MyBaseCallback<CoursesModel> coursesModelMyBaseCallback) {
        MyAppService.myAppService
                .getCoursesDetail(userID,teacher,coursesID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CoursesModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CoursesModel coursesModel) {
                        // The only success path. onComplete is empty, so if nothing is emitted the
                        // callback never hears back.
                        coursesModelMyBaseCallback.onLoaded(coursesModel);

                    }

                    @Override
                    public void onError(Throwable e) {
                        coursesModelMyBaseCallback.onNotAvailable(ResponseError.handle(e));

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
