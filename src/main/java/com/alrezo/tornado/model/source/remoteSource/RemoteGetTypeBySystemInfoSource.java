/*
 * Loads system info for a numeric type and returns the SystemInfoModel through a MyBaseCallback.
 * The request runs on the RxJava IO scheduler and its result is delivered on the Android main
 * thread. The subscription handle goes to the inherited setDisposable. A received model is passed
 * straight to onLoaded, and an error goes through ResponseError.handle to onNotAvailable.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.SystemInfoModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.BaseRemoteSource;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.sourceInterface.GetTypeBySystemInfoSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteGetTypeBySystemInfoSource extends BaseRemoteSource implements GetTypeBySystemInfoSource {
    /**
     * The type value is forwarded without any range check, so its meaning and valid values are
     * decided by the service.
     */
    @Override
    public void getTypeBySystemInfoSource(int type, MyBaseCallback<SystemInfoModel> callback) {
        MyAppService.myAppService.getTypeBySystemInfo(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SystemInfoModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                      // Storing the handle in the base class is what lets this request be
                      // cancelled later.
                      setDisposable(d);
                    }

                    @Override
                    public void onNext(SystemInfoModel systemInfoModel) {
                    callback.onLoaded(systemInfoModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                    // onError is terminal in RxJava, so once this runs, onLoaded will not run for
                    // this request.
                    callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
