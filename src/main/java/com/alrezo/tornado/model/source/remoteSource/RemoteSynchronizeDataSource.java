/*
 * Sends a map of string options to the synchronizeData endpoint of the shared MyAppService client.
 * It passes the BaseModel reply, or a failure converted by ResponseError.handle, to a
 * MyBaseCallback on the Android main thread. The Disposable is kept in mDisposable, inherited from
 * BaseRemoteSource.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.BaseRemoteSource;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.sourceInterface.SynchronizeDataSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Map;

/**
 * 描述：远程数据管理的工具类
 * <p>
 */

public class RemoteSynchronizeDataSource extends BaseRemoteSource implements SynchronizeDataSource {
    public RemoteSynchronizeDataSource() {
    }

    /**
     * options is forwarded without copying or checks, so an empty map is passed on like any other.
     */
    @Override
    public void synchronizeData(Map<String, String> options, final MyBaseCallback<BaseModel> callback) {
        Observer<BaseModel> observer = new Observer<BaseModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Set when subscribe runs. A later synchronizeData call replaces it, so only the
                // newest request is held.
                mDisposable = d;
            }

            @Override
            public void onNext(BaseModel model) {
                // Each emitted BaseModel goes to onLoaded on the main thread.
                callback.onLoaded(model);
            }

            @Override
            public void onError(Throwable e) {
                callback.onNotAvailable(ResponseError.handle(e));
            }

            @Override
            public void onComplete() {
            }
        };
        // The request starts on subscribe and runs on the io scheduler. This method returns
        // immediately.
        MyAppService.myAppService.synchronizeData(options).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


}
