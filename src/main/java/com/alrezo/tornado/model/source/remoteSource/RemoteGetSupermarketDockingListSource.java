/*
 * Requests a filtered, sorted, paged list of supermarket docking goods and returns the
 * SupermarketModel through a MyBaseCallback. The query runs on the RxJava IO scheduler, and its
 * result or error is delivered on the Android main thread. The Disposable is kept in the inherited
 * mDisposable field. A successful item goes straight to onLoaded. An error is converted by
 * ResponseError.handle before it reaches onNotAvailable.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.SupermarketModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.BaseRemoteSource;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.sourceInterface.GetSupermarketDockingListSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteGetSupermarketDockingListSource extends BaseRemoteSource implements GetSupermarketDockingListSource {
    /**
     * Strings such as sort, order, keyword and subTypeIds are passed on as given, so an empty or
     * null value reaches the service as is.
     */
    @Override
    public void getSupermarketDockingList(int tag, String sort, String order, int saleType, String keyword, String subTypeIds, int pageSize, int page, MyBaseCallback<SupermarketModel> callback) {
        // The argument order must match the service method exactly: tag, sort, order, saleType,
        // keyword, subTypeIds, pageSize, page.
        MyAppService.myAppService.getSupermarketDockingList(tag,sort,order,saleType,keyword,subTypeIds,pageSize,page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SupermarketModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Replaces any Disposable an earlier call stored, so only the latest
                        // request stays reachable.
                        mDisposable  = d;
                    }

                    @Override
                    public void onNext(SupermarketModel supermarketModel) {
                        callback.onLoaded(supermarketModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors never reach onLoaded; they arrive here on the main thread because
                        // of observeOn.
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
