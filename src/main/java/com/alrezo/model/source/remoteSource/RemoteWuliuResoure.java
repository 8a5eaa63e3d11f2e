/*
 * Looks up WuliuModel data for a com and num string pair through the remote API's getWuliu call
 * and passes the result, or a handled error, to a WuliuResoureCallback. Work runs on an RxJava IO
 * thread, results arrive on the Android main thread, and no Disposable is kept.
 */
package com.alrezo.model.source.remoteSource;

import com.alrezo.model.bean.wuliu.WuliuModel;
import com.alrezo.model.http.MyApiService;
import com.alrezo.model.http.MyRetrofit;
import com.alrezo.model.source.sourceInterface.WuliuResoure;
import com.alrezo.utils.ResponseError;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RemoteWuliuResoure implements WuliuResoure {
    @Override
    public void getWuliu(String com,String num, final WuliuResoureCallback callback) {
        MyRetrofit.getRetrofit().create(MyApiService.class)
                .getWuliu(com,num)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WuliuModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(WuliuModel wuliuModel) {
                        callback.onLoaded(wuliuModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    // Completion adds nothing; the callback hears only through onLoaded or
                    // onNotAvailable.
                    @Override
                    public void onComplete() {

                    }
                });
    }
}
