/*
 * Asks the server to cancel the shouhou record identified by shouHouKeyID and passes the reply to
 * a CancleShouhouSourceCallback. Like the other remote sources here, it subscribes on the IO
 * scheduler and observes on the Android main thread, so the callback runs on the UI thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.CancleShouhouSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteCancleShouhouSource implements CancleShouhouSource {
    @Override
    public void cancleShouhou(int shouHouKeyID, CancleShouhouSourceCallback callback) {
        MyAppService.myAppService.cancleShouhou(shouHouKeyID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        // The BaseModel is handed over as received; this class does not inspect
                        // its content.
                        callback.onLoaded(baseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every error, whatever its type, ends here and is mapped by
                        // ResponseError.handle before it reaches onNotAvailable.
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
