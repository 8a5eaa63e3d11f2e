/*
 * Loads one multi-specification entry by its key and returns it, wrapped in AbsBaseModel, through
 * a MyBaseCallback. The network work is subscribed on the RxJava IO scheduler and observed on the
 * Android main thread, so both callback methods run on the UI thread. A received item is forwarded
 * untouched to onLoaded. A failure is first turned into the callback's error form by
 * ResponseError.handle and then sent to onNotAvailable. The subscription handle is given to the
 * inherited setDisposable rather than written to the field directly.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.bean.CommodityContentGroupModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.BaseRemoteSource;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.sourceInterface.GetSpecificationSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteGetSpecificationSource extends BaseRemoteSource implements GetSpecificationSource{
    /**
     * The callback gets the whole AbsBaseModel wrapper, not the inner MultiSpecificationBean, so
     * any status fields in the wrapper must be checked by the caller.
     */
    @Override
    public void getSpecification(int goodsMultiSpecificationKeyID, MyBaseCallback<AbsBaseModel<CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean>> callback) {
        // subscribeOn must come before the subscribe call, or the request would start on the
        // calling thread, which is usually the main thread.
        MyAppService.myAppService.
                getGoodsMultiSpecificationInfo(goodsMultiSpecificationKeyID).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AbsBaseModel<CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The Disposable is the RxJava handle by which this request can later be
                        // cancelled.
                        setDisposable(d);
                    }

                    @Override
                    public void onNext(AbsBaseModel<CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean> multiSpecificationBeanAbsBaseModel) {
                        callback.onLoaded(multiSpecificationBeanAbsBaseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    // Empty because RxJava's onError is terminal, so after a failure neither
                    // onNext nor onComplete follows and nothing extra is reported.
                    @Override
                    public void onComplete() {

                    }
                });
    }
}
