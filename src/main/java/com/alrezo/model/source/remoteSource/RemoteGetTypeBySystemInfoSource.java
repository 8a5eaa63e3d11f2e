/*
 * Looks up system info for a type ID and hands it to a MyBaseCallback. The request runs on the
 * RxJava io scheduler, and its result is observed on the Android main thread. The raw
 * SystemInfoModel reaches onLoaded, while errors are first converted by ResponseError.handle.
 */
package com.alrezo.model.source.remoteSource;

import com.alrezo.model.bean.SystemInfoModel;
import com.alrezo.model.http.MyApiService;
import com.alrezo.model.http.MyRetrofit;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.sourceInterface.GetTypeBySystemInfoSource;
import com.alrezo.utils.ResponseError;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RemoteGetTypeBySystemInfoSource implements GetTypeBySystemInfoSource {
    @Override
    public void getTypeBySystemInfoSource(int typeID,final MyBaseCallback<SystemInfoModel> baseCallback ) {
        // The interface method is named getTypeBySystemInfoSource, but it calls the
        // getTypeBySystemInfo endpoint with only the type ID.
        MyRetrofit.getRetrofit().create(MyApiService.class).getTypeBySystemInfo(typeID).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SystemInfoModel>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SystemInfoModel value) {
                baseCallback.onLoaded(value);
            }


            @Override
            public void onError(Throwable e) {
                baseCallback.onNotAvailable(ResponseError.handle(e));
            }

            @Override
            public void onComplete() {

            }
        });

    }
}
