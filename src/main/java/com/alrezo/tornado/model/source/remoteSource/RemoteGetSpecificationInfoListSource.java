/*
 * Fetches one page of specification info for a commodity from the remote service and reports it
 * through a MyBaseCallback. The request runs on the RxJava IO scheduler and its events are
 * delivered on the Android main thread, so callback code may touch the UI. Success goes to
 * onLoaded, and failure goes to onNotAvailable after ResponseError.handle converts the error.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.SpecificationInfoList;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.BaseRemoteSource;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.sourceInterface.GetSpecificationInfoListSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteGetSpecificationInfoListSource extends BaseRemoteSource implements GetSpecificationInfoListSource {
    /**
     * All four query values are passed unchanged and in the same order to
     * getSpecificationInfoListByCommodityDetailsKeyID; no range or null checks happen here.
     */
    @Override
    public void getSpecificationInfoList(int commodityDetailsKeyID, int tag, int size, int page, MyBaseCallback<SpecificationInfoList> callback) {
        MyAppService.myAppService.getSpecificationInfoListByCommodityDetailsKeyID(commodityDetailsKeyID, tag, size, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SpecificationInfoList>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Each call overwrites the inherited mDisposable, so after overlapping
                        // calls it holds only the newest subscription.
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(SpecificationInfoList specificationInfoList) {
                        callback.onLoaded(specificationInfoList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    // Left empty because the callback has no completion method; the caller hears
                    // only onLoaded or onNotAvailable.
                    @Override
                    public void onComplete() {

                    }
                });
    }
}
