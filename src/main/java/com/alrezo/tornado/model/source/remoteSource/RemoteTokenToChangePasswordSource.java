/*
 * Sends a new password to the tokenToChangePassword endpoint of the shared MyAppService client. It
 * reports the BaseModel reply, or a failure converted by ResponseError.handle, to a MyBaseCallback
 * on the Android main thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.sourceInterface.TokenToChangePasswordSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 描述：远程数据管理的工具类
 * <p>
 */

public class RemoteTokenToChangePasswordSource implements TokenToChangePasswordSource {
    public RemoteTokenToChangePasswordSource() {
    }

    /**
     * newPassword is forwarded as given: no length, null or empty check happens here.
     */
    @Override
    public void tokenToChangePassword(String newPassword, final MyBaseCallback<BaseModel> callback) {
        MyAppService.myAppService.tokenToChangePassword(newPassword).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel>() {
                    // The Disposable is dropped, so once started, the request cannot be cancelled
                    // from this class.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        // Any emitted BaseModel is treated as loaded, and whether the change
                        // succeeded must be read from it.
                        callback.onLoaded(baseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport and parsing failures land here after ResponseError.handle.
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
