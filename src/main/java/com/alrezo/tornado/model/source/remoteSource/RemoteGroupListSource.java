/*
 * Requests a filtered, paged goods list from the getNewTypeByGoodsList endpoint and reports it to
 * a MyBaseCallback<GroupListModel>. Unlike most sources here, this class extends BaseRemoteSource
 * and records the subscription's Disposable in the inherited mDisposable field, so that field
 * holds the request most recently started. The request runs on the IO scheduler and results arrive
 * on the Android main thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.GroupListModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.BaseRemoteSource;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.sourceInterface.GroupListSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteGroupListSource extends BaseRemoteSource implements GroupListSource {

    @Deprecated
    @Override
    public void groupList(int typeID, int merchantID, int activityTag, String sort, int saleType, String keyword,
                          String subTypeIds, String subDIYTypeIds, String order, int page,
                          final MyBaseCallback<GroupListModel> callback) {
        // The eleven arguments keep the declared order, with a fixed 20 placed between order and
        // page.
        MyAppService.myAppService.getNewTypeByGoodsList(typeID, merchantID, activityTag, sort, saleType, keyword,
                subTypeIds, subDIYTypeIds, order,20, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GroupListModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Each call overwrites mDisposable, so if groupList is called twice, only
                        // the second request's Disposable remains reachable through the base
                        // class.
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(GroupListModel baseModel) {
                        callback.onLoaded(baseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors reach the caller only after ResponseError.handle converts them;
                        // the raw Throwable is not passed on.
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    // Completion without an item calls nothing on the callback.
                    @Override
                    public void onComplete() {

                    }
                });
    }
}
