/*
 * Fetches one page of JingPaiLog records for a user and key from the remote service and hands the
 * resulting AdManagerModel to the caller's callback. The request runs on the RxJava IO scheduler
 * and results are delivered on the Android main thread, so getJingPaiLog returns at once and the
 * answer arrives later.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.AdManager.AdManagerModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.JingPaiLogSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteJingPaiLogSource implements JingPaiLogSource {
    @Override
    public void getJingPaiLog(int userID, int keyID, int page, JingPaiLogSourceCallback callback) {
        // Subscribing starts the chain; any error is converted by ResponseError.handle before it
        // reaches onNotAvailable.
        MyAppService.myAppService.getJingPaiLog(userID, keyID, page).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<AdManagerModel>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(@NonNull AdManagerModel adManagerModel) {
                callback.onLoaded(adManagerModel);
            }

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
