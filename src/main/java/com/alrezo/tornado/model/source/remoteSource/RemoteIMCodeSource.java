/*
 * Requests an IM code from the remote service only when all four FengSettings checks report no
 * login and no login in progress. It passes the IMCodeModel, or the error converted by
 * ResponseError.handle, to a GetIMCodeSourceCallback on the Android main thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.imcode.IMCodeModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.GetIMCodeSource;
import com.alrezo.tornado.utils.FengSettings;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteIMCodeSource implements GetIMCodeSource {
    @Override
    public void getImCode(GetIMCodeSourceCallback callback) {
        // All four flags must be false for the request to go out; if any one is true, the method
        // returns without touching the callback, so callers must not wait for a reply in that
        // case.
        if(!FengSettings.isLogin() && !FengSettings.isLoginTIM() && !FengSettings.isTimVisitor() && !FengSettings.isTimVisitorLoggingIn()){ //没有正在登录，则去获得imcode再登录
            MyAppService.myAppService.getIMCode()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<IMCodeModel>() {
                        // The subscription handle is not kept, so the request cannot be cancelled
                        // from here.
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(IMCodeModel imCodeModel) {
                            callback.onloaded(imCodeModel);
                        }

                        @Override
                        public void onError(Throwable e) {
                            callback.onNotAvailable(ResponseError.handle(e));
                        }

                        // If the stream completes without an item, neither onloaded nor
                        // onNotAvailable is called.
                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }
}
