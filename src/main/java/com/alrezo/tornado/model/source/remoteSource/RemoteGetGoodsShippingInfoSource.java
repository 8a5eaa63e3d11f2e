/*
 * Sends a string describing goods to the shipping-info service and reports freight information
 * back through a MyBaseCallback. The result is an AbsNewBaseModel wrapping a HashMap from Integer
 * keys to FreightInfoModel, and that wrapper is passed on as is. The subscription handle is stored
 * in the mDisposable field inherited from BaseRemoteSource. Work runs on the IO scheduler, and
 * callbacks run on the Android main thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.FreightInfoModel;
import com.alrezo.tornado.model.bean.AbsNewBaseModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.BaseRemoteSource;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.sourceInterface.GetGoodsShippingInfoSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

public class RemoteGetGoodsShippingInfoSource extends BaseRemoteSource implements GetGoodsShippingInfoSource {
    @Override
    public void getGoodsShippingInfo(String postGoodsShippingModels, final MyBaseCallback<AbsNewBaseModel<HashMap<Integer, FreightInfoModel>>> callback) {
        // postGoodsShippingModels is a single String forwarded unchanged; no encoding or
        // validation of it happens in this method.
        MyAppService.myAppService.getGoodsShippingInfo(postGoodsShippingModels)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AbsNewBaseModel<HashMap<Integer, FreightInfoModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // A later call on the same instance overwrites this handle.
                        mDisposable = d;
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onNext(AbsNewBaseModel<HashMap<Integer, FreightInfoModel>> model) {
                        // The map is neither read nor checked here, so lookups by key and the
                        // empty-map case are left to the callback.
                        callback.onLoaded(model);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
