/*
 * Loads a DingchuangDetailModel for a single merchant id and hands it to a
 * GetSeeWindowsInfoCallback. It returns the same model type as the detail source that also takes
 * user and key ids, but this request sends only the merchant id. The network call runs on the IO
 * scheduler and the callback runs on the Android main thread.
 */
package com.alrezo.model.source.remoteSource;

import com.alrezo.model.bean.DingchuangDetail.DingchuangDetailModel;
import com.alrezo.model.http.MyApiService;
import com.alrezo.model.http.MyRetrofit;
import com.alrezo.model.source.sourceInterface.GetSeeWindowsInfoSource;
import com.alrezo.utils.ResponseError;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RemoteGetSeeWindowsInfoSource implements GetSeeWindowsInfoSource {

    @Override
    public void getGetSeeWindowsInfo(int merChantId, GetSeeWindowsInfoCallback callback) {
        MyRetrofit.getRetrofit().create(MyApiService.class).getSeeWindowsInfo(merChantId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DingchuangDetailModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DingchuangDetailModel detailModel) {
                        callback.onLoaded(detailModel);
                    }

                    @Override
                    public void onError(Throwable e) {

                        // ResponseError.handle turns the Throwable into the value that
                        // onNotAvailable receives.
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
