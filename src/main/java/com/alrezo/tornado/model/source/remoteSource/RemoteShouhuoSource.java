/*
 * Sends one request keyed by a merged order number through the shared MyAppService client. It
 * reports the plain BaseModel reply, or a failure converted by ResponseError.handle, to a
 * ShouhuoSourceCallback on the Android main thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.ShouhuoSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 描述：远程数据管理的工具类
 * <p>
 */

public class RemoteShouhuoSource implements ShouhuoSource {
    public RemoteShouhuoSource() {
    }

    @Override
    public void shouhuo(String mergeOrderNo, final ShouhuoSourceCallback callback) {
        // mergeOrderNo is passed unchanged. The call runs on an io thread, and this method returns
        // before it completes.
        MyAppService.myAppService.shouHuo(mergeOrderNo).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel>() {
                    // No Disposable is stored, so the request cannot be cancelled from here.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        // Any emitted BaseModel is forwarded to onLoaed without its contents being
                        // checked.
                        callback.onLoaed(baseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The caller receives the value from ResponseError.handle rather than the
                        // Throwable.
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
