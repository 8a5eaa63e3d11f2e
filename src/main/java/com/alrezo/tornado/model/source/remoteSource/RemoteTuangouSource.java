/*
 * Requests one page of TuangouModel data through the getTuagou method of the shared MyAppService
 * client. It passes the result, or a failure converted by ResponseError.handle, to a
 * TuangouSourceCallback on the Android main thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.tuangou.TuangouModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.TuangouSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 描述：远程数据管理的工具类
 * <p>
 */

public class RemoteTuangouSource implements TuangouSource {
    public RemoteTuangouSource() {
    }

    @Override
    public void getTuangou(int page, final TuangouSourceCallback callback) {
        // page is forwarded without adjustment. The request runs on an io thread, and this method
        // returns at once.
        MyAppService.myAppService.getTuagou(page).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TuangouModel>() {
                    // No Disposable is kept, so the page request cannot be stopped from here.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TuangouModel tuangouModel) {
                        // Each emitted page goes to onLoaded. An empty stream leaves the callback
                        // uncalled.
                        callback.onLoaded(tuangouModel);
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
