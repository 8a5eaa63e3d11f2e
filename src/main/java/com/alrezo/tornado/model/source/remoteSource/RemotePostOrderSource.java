/*
 * Submits a new order to the remote service, together with an agency UUID read from FengSettings,
 * and reports the PostOrdersModel reply or the converted error through a MyBaseCallback on the
 * Android main thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.bean.PostOrdersModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.sourceInterface.PostOrderSource;
import com.alrezo.tornado.utils.FengSettings;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Does not extend BaseRemoteSource, so it has no inherited disposable field to store a
 * subscription in.
 */
public class RemotePostOrderSource implements PostOrderSource {
    @Override
    public void postOrders(String addressID, String isUseJiFen, String entityListString, MyBaseCallback<AbsBaseModel<PostOrdersModel>> callback) {
        // getAgencyUUID() is read at the moment of the call and sent as the fourth argument after
        // the caller's three strings, which are forwarded unchanged.
        MyAppService.myAppService.postOrders(addressID, isUseJiFen, entityListString, FengSettings.getShareModel().getAgencyUUID())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AbsBaseModel<PostOrdersModel>>() {
                    // The Disposable is not kept, so nothing in this class can cancel the request
                    // once it has started.
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull AbsBaseModel<PostOrdersModel> baseModel) {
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
