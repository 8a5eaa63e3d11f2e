/*
 * Saves goods detail information by sending a map of string options built by the caller to the
 * server. The BaseModel reply or the handled error goes to a MyBaseCallback on the Android main
 * thread. The class extends BaseRemoteSource and records the subscription in the inherited
 * mDisposable.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.BaseRemoteSource;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.sourceInterface.SaveCommodityDetailsInfoSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Map;

public class RemoteSaveCommodityDetailsInfoSource extends BaseRemoteSource implements SaveCommodityDetailsInfoSource {
    @Override
    public void saveCommodityDetailsInfo(Map<String, String> options, final MyBaseCallback<BaseModel> callback) {

        // The options map is handed to the service as it is. Which keys and values it holds is
        // decided entirely by the caller.
        MyAppService.myAppService.saveCommodityDetailsInfo(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Overwrites any Disposable from an earlier call on this instance. Only
                        // the most recent save stays reachable through the base class.
                        mDisposable = d;
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        callback.onLoaded(baseModel);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
