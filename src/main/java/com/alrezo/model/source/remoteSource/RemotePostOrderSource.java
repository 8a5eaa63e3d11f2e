/*
 * Submits a shopping order to the server and reports the resulting BaseModel, or the error
 * converted by ResponseError.handle, to a MyBaseCallback on the main thread. If a share is pending
 * in the static LauncherActivity.sShareModel, its agency UUID goes with the request, and the share
 * is cleared once the request completes, so it applies to one order only.
 */
package com.alrezo.model.source.remoteSource;

import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.http.MyApiService;
import com.alrezo.model.http.MyRetrofit;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.sourceInterface.PostOrderSource;
import com.alrezo.ui.launcher.LauncherActivity;
import com.alrezo.utils.ResponseError;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RemotePostOrderSource implements PostOrderSource {
    @Override
    public void postOrder(String addressID, String isUseJiFen, String entityListString, MyBaseCallback<BaseModel> callback) {
        // sShareModel is read once, when the request is built on the caller's thread. A null share
        // sends null as the agency UUID.
        MyRetrofit.getRetrofit().create(MyApiService.class)
                .postOrder(addressID, isUseJiFen, entityListString,
                        LauncherActivity.sShareModel == null ? null : LauncherActivity.sShareModel.getAgencyUUID())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        callback.onLoaded(baseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onComplete() {
                        // Cleared only on completion. On error the share stays in place, so a
                        // retried order still carries the same agency UUID.
                        LauncherActivity.sShareModel = null;
                    }
                });
    }
}
