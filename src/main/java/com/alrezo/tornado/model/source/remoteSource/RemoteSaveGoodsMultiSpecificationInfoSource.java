/*
 * Saves the multi-specification settings of goods by sending an options map built by the caller.
 * The reply is an AbsBaseModel wrapping a MultiSpecificationBean, and it goes to a MyBaseCallback.
 * The request runs on an IO thread and the callbacks run on the Android main thread. The class
 * extends BaseRemoteSource and hands the subscription to it.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.bean.CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.BaseRemoteSource;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.sourceInterface.SaveGoodsMultiSpecificationInfoSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Map;

public class RemoteSaveGoodsMultiSpecificationInfoSource extends BaseRemoteSource implements SaveGoodsMultiSpecificationInfoSource {


    @Override
    public void saveGoodsMultiSpecificationInfo(Map<String, String> options, final MyBaseCallback<AbsBaseModel<MultiSpecificationBean>> callback) {

        // The Observer's generic type must match both what the service call emits,
        // AbsBaseModel<MultiSpecificationBean>, and the callback's type parameter. Changing the
        // reply type means changing all three together.
        MyAppService.myAppService.saveGoodsMultiSpecificationInfo(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AbsBaseModel<MultiSpecificationBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Uses the base class's setDisposable, where the other BaseRemoteSource
                        // subclasses assign mDisposable directly.
                        setDisposable(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onNext(AbsBaseModel<MultiSpecificationBean> baseModel) {
                        // The wrapper is passed on whole, and unpacking the MultiSpecificationBean
                        // is left to the callback.
                        callback.onLoaded(baseModel);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
