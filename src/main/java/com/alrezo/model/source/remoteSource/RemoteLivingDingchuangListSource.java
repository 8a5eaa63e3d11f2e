/*
 * Requests the Dingchuang living list without parameters and forwards it to a
 * LivingDingchuangListSourceCallback. The request runs on the RxJava io scheduler, and the result
 * is observed on the Android main thread. Success passes the LivingListModel to onLoaded. Failure
 * goes through ResponseError.handle and then onNotAvailable. The empty onSubscribe and onComplete
 * mean nothing is tracked or signalled apart from those two outcomes.
 */
package com.alrezo.model.source.remoteSource;

import com.alrezo.model.bean.livinglist.LivingListModel;
import com.alrezo.model.http.MyApiService;
import com.alrezo.model.http.MyRetrofit;
import com.alrezo.model.source.sourceInterface.LivingDingchuangListSource;
import com.alrezo.utils.ResponseError;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RemoteLivingDingchuangListSource implements LivingDingchuangListSource {


    @Override
    public void getLivingDingchuangList(final LivingDingchuangListSourceCallback callback) {

        // Each call builds a new service proxy and starts an independent request, so repeated
        // calls can overlap and deliver results in any order.
        MyRetrofit.getRetrofit().create(MyApiService.class).
                getLivingDingchuangList().subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<LivingListModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LivingListModel value) {

                        callback.onLoaded(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


}
