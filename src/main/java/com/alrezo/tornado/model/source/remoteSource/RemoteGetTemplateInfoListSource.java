/*
 * Fetches one page of template entries for a sale type and returns them, as a list wrapped in
 * AbsBaseModel, through a MyBaseCallback. The page size is fixed inside the method, so callers
 * choose only the sale type and the page. The request is subscribed on the RxJava IO scheduler and
 * observed on the Android main thread. The Disposable is handed to the inherited setDisposable.
 * Results go to onLoaded, and errors go through ResponseError.handle to onNotAvailable.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.bean.CommodityContentGroupModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.BaseRemoteSource;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.sourceInterface.GetTemplateInfoListSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class RemoteGetTemplateInfoListSource extends BaseRemoteSource implements GetTemplateInfoListSource {
    /**
     * The callback receives the full wrapper, so an empty list inside it still arrives through
     * onLoaded, not onNotAvailable.
     */
    @Override
    public void getTemplateInfoListSource(int saleType, int page, MyBaseCallback<AbsBaseModel<List<CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean>>> callback) {
        // The page size is fixed at 200. A caller asking for page 2 gets whatever the service
        // returns for saleType, size 200 and page 2, and cannot ask for a smaller page.
        MyAppService.myAppService.getTemplateInfoList(saleType,200,page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AbsBaseModel<List<CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Passing the handle to the base class lets the request be cancelled later
                        // through the Disposable.
                        setDisposable(d);
                    }

                    @Override
                    public void onNext(AbsBaseModel<List<CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean>> listAbsBaseModel) {
                        callback.onLoaded(listAbsBaseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both network and parsing failures come through onError, and
                        // ResponseError.handle turns them into the value onNotAvailable expects.
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    // No completion event is forwarded; the result has already gone to onLoaded.
                    @Override
                    public void onComplete() {

                    }
                });
    }
}
