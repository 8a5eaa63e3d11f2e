/*
 * Fetches one article's details as a SystemArticleModel from the remote app service and passes it
 * to the caller's callback. The request runs on the io scheduler and the callbacks run on the
 * Android main thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.SystemArticleModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.BaseRemoteSource;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.sourceInterface.GetArticleDetailsSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteGetArticleDetailsSource extends BaseRemoteSource implements GetArticleDetailsSource {

    @Override
    public void getArticleDetails(String articleID, final MyBaseCallback<SystemArticleModel> callback) {
        // articleID is forwarded as given, and the second argument is always the fixed string "0";
        // callers cannot change it through this method.
        MyAppService.myAppService.getArticleDetails(articleID, "0").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SystemArticleModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The latest handle replaces any earlier one in the inherited field.
                mDisposable = d;
            }

            @Override
            public void onError(Throwable e) {
                // Failures are converted by ResponseError.handle and reported through
                // onNotAvailable only.
                callback.onNotAvailable(ResponseError.handle(e));
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(SystemArticleModel value) {
                // The article model is handed to the caller unchanged.
                callback.onLoaded(value);
            }
        });
    }
}
