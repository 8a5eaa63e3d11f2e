/*
 * Fetches one page of dynamic entries for a user and hands the TheDynamicModel to a
 * GetTheDynamicCallback. The call runs on the RxJava IO scheduler and reports on the Android main
 * thread. Unlike the sources that extend BaseRemoteSource, this class keeps no Disposable.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.TheDynamic.TheDynamicModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.GetTheDynamicSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteGetTheDynamicSource implements GetTheDynamicSource {
    @Override
    public void getTheDynamic(String userID, int page, GetTheDynamicCallback callback) {
        MyAppService.myAppService.getTheDynamic(userID,page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TheDynamicModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TheDynamicModel theDynamicModel) {
                        callback.onLoaded(theDynamicModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The callback's error method is named onNorAvailable, and the converted
                        // error from ResponseError.handle is passed to it.
                        callback.onNorAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
