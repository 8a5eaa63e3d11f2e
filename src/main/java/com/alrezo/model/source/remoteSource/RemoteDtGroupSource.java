/*
 * Loads one page of DtGroupModel data for a user from the remote API and passes it to a
 * DtGroupSourceCallback. The call runs on an RxJava IO thread and its outcome is delivered on the
 * Android main thread.
 */
package com.alrezo.model.source.remoteSource;

import com.alrezo.model.bean.dtgroup.DtGroupModel;
import com.alrezo.model.http.MyApiService;
import com.alrezo.model.http.MyRetrofit;
import com.alrezo.model.source.sourceInterface.DtGroupSource;
import com.alrezo.utils.ResponseError;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RemoteDtGroupSource implements DtGroupSource {
    @Override
    public void getDtGroup(int userID, int page, final DtGroupSourceCallback callback) {
        // userID and page are passed through unchanged. The method returns before the response
        // arrives.
        MyRetrofit.getRetrofit().create(MyApiService.class).getDtGroup(userID,page)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DtGroupModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DtGroupModel dtGroupModel) {
                        callback.onLoaded(dtGroupModel);
                    }

                    @Override
                    public void onError(Throwable e) {

                        // The Throwable goes through ResponseError.handle first, so the callback
                        // never receives it raw.
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });    }
}
