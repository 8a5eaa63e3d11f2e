/*
 * Fetches a merge order and its order list by order number and type, and hands the wrapped
 * MergeShoppingValueModel to a MyBaseCallback. Requests go out on the RxJava IO scheduler, results
 * come back on the Android main thread, and the Disposable is kept in the inherited mDisposable
 * field.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.bean.ShouHouManager.MergeShoppingValueModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.BaseRemoteSource;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.sourceInterface.FindOrderDetailByMergeOrderNoSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteFindOrderDetailByMergeOrderNoSource extends BaseRemoteSource implements FindOrderDetailByMergeOrderNoSource {

    //根据合并订单编号获取合并订单信息及订单列表
    @Override
    public void findOrderDetailByMergeOrderNo(int type, String orderNo, final MyBaseCallback<AbsBaseModel<MergeShoppingValueModel>> callback) {
        // type and orderNo are passed to the service in the same order, unchecked.
        MyAppService.myAppService.findOrderDetailByMergeOrderNo(type,orderNo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<AbsBaseModel<MergeShoppingValueModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Overwritten on each call, so only the most recent request's handle stays in this
                // field.
                mDisposable = d;
            }

            @Override
            public void onError(Throwable e) {
                // onError ends the stream, so after a failure onLoaded is not called for this
                // request.
                callback.onNotAvailable(ResponseError.handle(e));
            }

            @Override
            public void onNext(AbsBaseModel<MergeShoppingValueModel> mergeShoppingValueModelAbsBaseModel) {
                callback.onLoaded(mergeShoppingValueModelAbsBaseModel);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
