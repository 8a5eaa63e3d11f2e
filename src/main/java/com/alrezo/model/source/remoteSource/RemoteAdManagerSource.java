/*
 * Requests a page of ad management records for one user and reports it through an
 * AdManagerCallback. getAdInfos calls the service's adManager method, passing userID, state,
 * isPay, advState and page in that order. The request is subscribed on the io scheduler and
 * results arrive on the Android main thread. An AdManagerModel goes to onLoaded, and any error is
 * turned into text by ResponseError.handle for onNotAvailable.
 */
package com.alrezo.model.source.remoteSource;

import com.alrezo.model.bean.AdManager.AdManagerModel;
import com.alrezo.model.http.MyApiService;
import com.alrezo.model.http.MyRetrofit;
import com.alrezo.model.source.sourceInterface.AdManagerSource;
import com.alrezo.utils.ResponseError;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RemoteAdManagerSource implements AdManagerSource {
    @Override
    public void getAdInfos(int userID, int state, int isPay, int advState, int page, final AdManagerCallback callback) {
        // All five arguments are ints, so swapped arguments still compile; the positional order
        // here must match the order of adManager's parameters.
        Observable<AdManagerModel> adManagerModelObservable =
                MyRetrofit.getRetrofit()
                          .create(MyApiService.class)
                          .adManager(userID, state, isPay, advState, page);
        adManagerModelObservable.subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<AdManagerModel>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        callback.onNotAvailable(ResponseError.handle(e));
                                    }

                                    @Override
                                    public void onComplete() {

                                    }

                                    @Override
                                    public void onNext(AdManagerModel adManagerModel) {
                                        callback.onLoaded(adManagerModel);
                                    }
                                });
    }
}
