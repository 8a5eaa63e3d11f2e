/*
 * Fetches one page of the group goods list from MyAppService.myAppService and hands the
 * GroupGoodsListModel to a MyBaseCallback. The request runs on the IO scheduler, and the result or
 * the ResponseError.handle output is delivered on the Android main thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.GroupGoodsListModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.sourceInterface.GroupGoodsListSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteGoodsGroupListSource implements GroupGoodsListSource {
    /**
     * state, page and keyword are forwarded as given, with a fixed 20 inserted as the second
     * argument, so callers cannot change that value through this method.
     */
    @Override
    public void groupList(int state, int page, String keyword, MyBaseCallback<GroupGoodsListModel> callback) {
        MyAppService.myAppService.getNewGoodsList(state,20,page,keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GroupGoodsListModel>() {
                    // The Disposable is not kept, so a page request cannot be cancelled from here.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GroupGoodsListModel baseModel) {
                        callback.onLoaded(baseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    // A stream that completes with no item leaves the callback uncalled.
                    @Override
                    public void onComplete() {

                    }
                });
    }
}
