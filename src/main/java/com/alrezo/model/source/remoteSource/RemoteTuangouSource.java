/*
 * Requests one page of TuangouModel data from the remote API and hands it to a
 * TuangouSourceCallback, or hands over a processed error instead. The call runs on an RxJava IO
 * thread, the callback fires on the Android main thread, and no Disposable is kept.
 */
package com.alrezo.model.source.remoteSource;

import com.alrezo.model.bean.tuangou.TuangouModel;
import com.alrezo.model.http.MyApiService;
import com.alrezo.model.http.MyRetrofit;
import com.alrezo.model.source.sourceInterface.TuangouSource;
import com.alrezo.utils.ResponseError;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RemoteTuangouSource implements TuangouSource {
    @Override
    public void getTuangou(int page, final TuangouSourceCallback callback) {
        MyRetrofit.getRetrofit().create(MyApiService.class)
                .getTuagou(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TuangouModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TuangouModel tuangouModel) {
                        callback.onLoaded(tuangouModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // ResponseError.handle turns the raw Throwable into the value that
                        // onNotAvailable takes.
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
