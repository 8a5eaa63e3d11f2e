/*
 * Sends a lookSystemNews request for a given msgType and hands the server's BaseModel reply to a
 * MyBaseCallback. The request runs on the IO scheduler and the callback runs on the Android main
 * thread, after lookSystemNews has returned.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.sourceInterface.LookSystemNewsSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteLookSystemNewsSource implements LookSystemNewsSource {
    @Override
    public void lookSystemNews(int msgType, @NonNull MyBaseCallback<BaseModel> callback) {
        // msgType is forwarded as given, with no range check here; failures of any kind reach
        // onNotAvailable after ResponseError.handle converts them.
        MyAppService.myAppService.lookSystemNews(msgType).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseModel>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            // The BaseModel is passed on without its content being inspected.
            @Override
            public void onNext(@NonNull BaseModel baseModel) {
                callback.onLoaded(baseModel);

            }

            @Override
            public void onError(@NonNull Throwable e) {
                callback.onNotAvailable(ResponseError.handle(e));
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
