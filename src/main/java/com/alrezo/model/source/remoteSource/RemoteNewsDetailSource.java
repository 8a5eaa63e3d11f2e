/*
 * Loads a page of news detail for a user, merchant and state and returns it through a
 * NewsDetailCallback. The request runs on the IO scheduler, and the result or converted error is
 * delivered on the Android main thread.
 */
package com.alrezo.model.source.remoteSource;

import com.alrezo.model.bean.MyNewsDetailModel;
import com.alrezo.model.http.MyApiService;
import com.alrezo.model.http.MyRetrofit;
import com.alrezo.model.source.sourceInterface.NewsDetailSource;
import com.alrezo.utils.ResponseError;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RemoteNewsDetailSource implements NewsDetailSource {
    /**
     * Passes userID, merchantID, state and page to the API in that order, unchecked. The method
     * returns before the response arrives.
     */
    @Override
    public void getMyNewsDetail(int userID, int merchantID, int state, int page, final NewsDetailCallback callback) {
        // Each call creates its own service proxy and request.
        MyRetrofit.getRetrofit()
                .create(MyApiService.class)
                .getMyNewsDetail(userID, merchantID, state, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MyNewsDetailModel>() {
                    // Without a stored Disposable, this class cannot cancel the request.
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull MyNewsDetailModel myNewsDetailModel) {
                        callback.onLoaded(myNewsDetailModel);
                    }

                    // ResponseError.handle turns the Throwable into the value that onNotAvailable
                    // receives.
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
