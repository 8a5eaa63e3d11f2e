/*
 * Uploads goods through the issueGoods endpoint with the request on the IO scheduler, and reports
 * the BaseModel or the ResponseError.handle result to a MyBaseCallback on the Android main thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.sourceInterface.IssueGoodsSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteIssueGoodsSource implements IssueGoodsSource {
    /**
     * goodsModelList is already a String when it arrives, so any serialisation of the goods
     * happens before this call; it is sent unchanged.
     */
    @Override
    public void issueGoods(String goodsModelList, MyBaseCallback<BaseModel> callback) {
        MyAppService.myAppService.issueGoods(goodsModelList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel>() {
                    // No Disposable is saved, so the upload cannot be cancelled here.
                    @Override
                    public void onSubscribe(Disposable d) {
                        
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        callback.onLoaded(baseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    // Completion without an item makes no call on the callback.
                    @Override
                    public void onComplete() {
                        
                    }
                });
    }
}
