/*
 * Queries wuliu data for a given type and order code through MyAppService.getWuliu. The request
 * runs on the io scheduler, and the WuliuModel result, or the error converted by
 * ResponseError.handle, is delivered to WuliuResoureCallback on the Android main thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.wuliu.WuliuModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.WuliuResoure;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteWuliuResoure implements WuliuResoure {

    @Override
    public void getWuliu(String type, String orderCode, WuliuResoureCallback callback) {

        // type and orderCode go to the service unchanged; the Disposable is not kept, so this
        // request cannot be cancelled from here.
        MyAppService.myAppService.getWuliu(type,orderCode)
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

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
