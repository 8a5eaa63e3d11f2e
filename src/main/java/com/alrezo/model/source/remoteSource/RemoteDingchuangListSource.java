/*
 * Requests one page of the Dingchuang list for a user, filtered by type and dingchuanType, and
 * forwards the DingchuangListModel to a DingchuangListSourceCallback. The request is made on an
 * RxJava IO thread and the callback is invoked on the Android main thread.
 */
package com.alrezo.model.source.remoteSource;

import com.alrezo.model.bean.dingchuanglist.DingchuangListModel;
import com.alrezo.model.http.MyApiService;
import com.alrezo.model.http.MyRetrofit;
import com.alrezo.model.source.sourceInterface.DingchuangListSource;
import com.alrezo.utils.ResponseError;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RemoteDingchuangListSource implements DingchuangListSource {
    @Override
    public void getDingchuangList(int userID, int type, int dingchuanType, int page, final DingchuangListSourceCallback callback) {
        // All four integers are forwarded as given. Page values are not checked here, so any
        // paging limits rest with the caller and the server.
        MyRetrofit.getRetrofit().create(MyApiService.class).getDingchuangList(userID,type,dingchuanType,page)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DingchuangListModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DingchuangListModel dingchuangListModel) {
                        callback.onLoaded(dingchuangListModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed page load goes to onNotAvailable in the handled form, and
                        // onLoaded is not called for that request.
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
