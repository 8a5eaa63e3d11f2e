/*
 * Fetches the activity property model from the remote service and hands it to a MyBaseCallback.
 * getActivityProperty builds the service from MyRetrofit, subscribes on the io scheduler and
 * observes on the Android main thread, so the callback runs on the main thread. The subscription's
 * Disposable is stored in the inherited mDisposable, where getDisposable can reach it. A delivered
 * model goes to onLoaded, and any error is turned into text by ResponseError.handle and passed to
 * onNotAvailable.
 */
package com.alrezo.model.source.remoteSource;

import com.alrezo.model.bean.ActivityPropertyModel;
import com.alrezo.model.http.MyApiService;
import com.alrezo.model.http.MyRetrofit;
import com.alrezo.model.source.BaseRemoteSource;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.sourceInterface.ActivityPropertySource;
import com.alrezo.utils.ResponseError;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RemoteActivityPropertySource extends BaseRemoteSource implements ActivityPropertySource {
    @Override
    public void getActivityProperty(final MyBaseCallback<ActivityPropertyModel> callback) {
        Observable<ActivityPropertyModel> activityPropertyModelObservable =
                MyRetrofit.getRetrofit()
                          .create(MyApiService.class)
                          .getActivityProperty();
        activityPropertyModelObservable.subscribeOn(Schedulers.io())
                                       .observeOn(AndroidSchedulers.mainThread())
                                       .subscribe(new Observer<ActivityPropertyModel>() {
                                           @Override
                                           public void onSubscribe(Disposable d) {
                                               // Overwritten on each call, so after two overlapping
                                               // calls getDisposable returns only the second
                                               // subscription's handle.
                                               mDisposable = d;
                                           }

                                           @Override
                                           public void onError(Throwable e) {
                                               callback.onNotAvailable(ResponseError.handle(e));
                                           }

                                           // Completion adds nothing, so onLoaded and
                                           // onNotAvailable are the only signals the caller
                                           // receives.
                                           @Override
                                           public void onComplete() {

                                           }

                                           @Override
                                           public void onNext(ActivityPropertyModel model) {
                                               callback.onLoaded(model);
                                           }
                                       });
    }
}
