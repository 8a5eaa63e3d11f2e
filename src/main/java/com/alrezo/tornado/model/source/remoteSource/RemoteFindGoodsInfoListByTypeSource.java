/*
 * Requests one page of goods filtered by sort order, category, shop, keyword, area, time range and
 * price range, and hands the decoded GroupListModel to a MyBaseCallback. The network call runs on
 * an RxJava IO thread and results are delivered on the Android main thread, so callback code may
 * touch views directly. Successes reach onLoaded, and failures reach onNotAvailable with the
 * message built by ResponseError.handle.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.GroupListModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.BaseRemoteSource;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.sourceInterface.FindGoodsInfoListByTypeSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteFindGoodsInfoListByTypeSource extends BaseRemoteSource implements FindGoodsInfoListByTypeSource {
    @Override
    public void findGoodsInfoListByType(int sortType,
                                        int categoryId,
                                        int shopId,
                                        String keyword,
                                        int areaId,
                                        String startTime,
                                        String endTime,
                                        String minPrice,
                                        String maxPrice,
                                        int PageIndex,
                                        MyBaseCallback<GroupListModel> callback) {
        // The page size is fixed at 20 and sent just before PageIndex, so callers choose only
        // which page they want; the time and price Strings pass through unchanged.
        MyAppService.myAppService
                .findGoodsInfoListByType(sortType, categoryId, shopId, keyword, areaId,
                        startTime, endTime, minPrice, maxPrice, 20, PageIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GroupListModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stores the subscription in the inherited mDisposable; a later call
                        // overwrites it, so only the newest request is held there.
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(GroupListModel model) {
                        callback.onLoaded(model);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
