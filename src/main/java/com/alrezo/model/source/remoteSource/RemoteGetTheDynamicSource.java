/*
 * Fetches the dynamic feed for a user and page and delivers it to a GetTheDynamicCallback on the
 * Android main thread. Here the user ID is a String and is forwarded to getTheDynamic unchanged. A
 * successful body goes to onLoaded. A failure is converted by ResponseError.handle and passed to
 * onNorAvailable, the callback's own method name.
 */
package com.alrezo.model.source.remoteSource;

import com.alrezo.model.bean.TheDynamic.TheDynamicModel;
import com.alrezo.model.http.MyApiService;
import com.alrezo.model.http.MyRetrofit;
import com.alrezo.model.source.sourceInterface.GetTheDynamicSource;
import com.alrezo.utils.ResponseError;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RemoteGetTheDynamicSource implements GetTheDynamicSource {
    @Override
    public void getTheDynamic(String userID,int page, final GetTheDynamicCallback getTheDynamicCallback) {
        MyRetrofit.getRetrofit().create(MyApiService.class).getTheDynamic(userID,page).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<TheDynamicModel>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(TheDynamicModel value) {

                getTheDynamicCallback.onLoaded(value);
            }

            @Override
            public void onError(Throwable e) {
                // The mapped error from ResponseError.handle, not the raw Throwable, reaches the
                // callback.
                getTheDynamicCallback.onNorAvailable(ResponseError.handle(e));

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
