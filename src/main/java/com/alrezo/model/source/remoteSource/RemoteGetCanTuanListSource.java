/*
 * Fetches the list for a given group id from the remote API and forwards the GroupListBean to a
 * GetCanTuanListSourceCallback. The request runs on an RxJava IO thread and the callback is called
 * on the Android main thread.
 */
package com.alrezo.model.source.remoteSource;

import com.alrezo.model.bean.GroupListBean;
import com.alrezo.model.http.MyApiService;
import com.alrezo.model.http.MyRetrofit;
import com.alrezo.model.source.sourceInterface.GetCanTuanListSource;
import com.alrezo.utils.ResponseError;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RemoteGetCanTuanListSource implements GetCanTuanListSource {
    @Override
    public void getCanTuanList(int groupId, final GetCanTuanListSourceCallback callback) {

        // groupId is passed through unchanged. The method returns before the server answers.
        MyRetrofit.getRetrofit().create(MyApiService.class).getCanTuanList(groupId)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GroupListBean>() {
                    // The Disposable is not kept, so this request cannot be cancelled from here.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GroupListBean groupListBean) {
                        callback.onLoaded(groupListBean);
                    }

                    @Override
                    public void onError(Throwable e) {

                        // Failures reach the callback only in the form ResponseError.handle
                        // produces.
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
