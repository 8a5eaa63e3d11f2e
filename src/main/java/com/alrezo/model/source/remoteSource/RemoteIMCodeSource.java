/*
 * Requests an IM code without any parameters and delivers it to a GetIMCodeSourceCallback on the
 * Android main thread. The request runs on the io scheduler. A success goes to onloaded, the
 * callback's lowercase method. A failure goes to onNotAvailable after conversion by
 * ResponseError.handle. The method getgetImCode keeps the interface's own spelling.
 */
package com.alrezo.model.source.remoteSource;

import com.alrezo.model.bean.imcode.IMCodeModel;
import com.alrezo.model.http.MyApiService;
import com.alrezo.model.http.MyRetrofit;
import com.alrezo.model.source.sourceInterface.GetIMCodeSource;
import com.alrezo.utils.ResponseError;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RemoteIMCodeSource implements GetIMCodeSource {
    @Override
    public void getgetImCode( final GetIMCodeSourceCallback callback) {
        MyRetrofit.getRetrofit().create(MyApiService.class).getIMCode().subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<IMCodeModel>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(IMCodeModel value) {

                callback.onloaded(value);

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
