/*
 * Sends an unbundling request made of a type string and an SMSCode value to the shared
 * MyAppService client. It reports the BaseModel reply, or a failure converted by
 * ResponseError.handle, to an UnBundlingSourceCallback on the Android main thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.UnBundlingSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 描述：远程数据管理的工具类
 * <p>
 */

public class RemoteUnBundlingSource implements UnBundlingSource {
    public RemoteUnBundlingSource() {
    }

    @Override
    public void unBundling(String type, String SMSCode, final UnBundlingSourceCallback callback) {
        // type and SMSCode are passed unchanged, with no null or empty check. The method returns
        // before the request completes.
        MyAppService.myAppService.unBundling(type, SMSCode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel>() {
                    // The Disposable is discarded, so the request runs to its end.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseModel userBean) {
                        // The reply, a BaseModel, is passed on unchecked, and the callback must
                        // read its status.
                        callback.onLoaded(userBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The caller gets the value from ResponseError.handle on the main thread.
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


}
