/*
 * Requests a page of ad management data filtered by user, state, payment flag and adv state, and
 * hands the AdManagerModel or the error to an AdManagerCallback on the main thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.AdManager.AdManagerModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.AdManagerSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteAdManagerSource implements AdManagerSource {
    @Override
    public void getAdInfos(int userID, int state,int isPay, int advState,int page, final AdManagerCallback callback) {
        // The method is named getAdInfos but calls adManager, passing the five values in the order
        // they were received.
        MyAppService.myAppService.adManager(userID,state,isPay,advState,page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AdManagerModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AdManagerModel adInfosModel) {
                       callback.onLoaded(adInfosModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are converted by ResponseError.handle and reported once; after
                        // this, no onNext follows.
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
