/*
 * Sends a map of string pairs to the remote API's synchronizeData call and reports the single
 * BaseModel it returns, or a handled error, through a MyBaseCallback. The request runs on an
 * RxJava IO thread and results come back on the Android main thread. The subscription handle is
 * kept in the mDisposable field inherited from BaseRemoteSource.
 */
package com.alrezo.model.source.remoteSource;

import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.http.MyApiService;
import com.alrezo.model.http.MyRetrofit;
import com.alrezo.model.source.BaseRemoteSource;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.sourceInterface.SynchronizeDataSource;
import com.alrezo.utils.ResponseError;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class RemoteSynchronizeDataSource extends BaseRemoteSource implements SynchronizeDataSource {

    @Override
    public void synchronizeData(Map<String, String> syntchronizeDataMap, final MyBaseCallback<BaseModel> callback) {
        // Calling subscribe at the end of this chain is what starts the request, and the map is
        // handed to the service call unchanged.
        MyRetrofit.getRetrofit().create(MyApiService.class)
                .synchronizeData(syntchronizeDataMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Each call overwrites this field, so only the most recent request's
                        // handle is held.
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(BaseModel model) {
                        callback.onLoaded(model);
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
