/*
 * Runs order-list queries in two forms that share one MyAppService.findOrderList endpoint, passing
 * each wrapped MergeOrderListContentModel page to a MyBaseCallback. Both methods subscribe on the
 * RxJava IO scheduler, observe on the Android main thread and store their Disposable in the
 * mDisposable field inherited from BaseRemoteSource.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.bean.ShouHouManager.MergeOrderListContentModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.BaseRemoteSource;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.sourceInterface.FindOrderListSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteFindOrderListSource extends BaseRemoteSource implements FindOrderListSource {

    //个人订单作为买家查询
    @Override
    public void findOrderList(int orderType, int currentPage, String startTime, String finishTime, String keyword, final MyBaseCallback<AbsBaseModel<MergeOrderListContentModel>> callback) {
        // Parameters are reordered for the service: a leading flag of 0, then orderType, null in
        // the saleType slot, keyword, currentPage, startTime and finishTime; the caller's order
        // puts keyword last, so edits here must keep this mapping.
        MyAppService.myAppService.findOrderList(0, orderType, null, keyword, currentPage, startTime, finishTime).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<AbsBaseModel<MergeOrderListContentModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Both methods write this one field, so a later call of either kind replaces the
                // handle of an earlier one.
                mDisposable = d;
            }

            @Override
            public void onError(Throwable e) {
                callback.onNotAvailable(ResponseError.handle(e));
            }

            @Override
            public void onNext(AbsBaseModel<MergeOrderListContentModel> mergeOrderListContentModelAbsBaseModelAbsBaseModel) {
                callback.onLoaded(mergeOrderListContentModelAbsBaseModelAbsBaseModel);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    //个人订单作为卖家查询
    @Override
    public void findMerchantOrderList(int orderType, Integer saleType, String keyword, int currentPage, String startTime, String finishTime, final MyBaseCallback<AbsBaseModel<MergeOrderListContentModel>> callback) {
        // Same endpoint with a leading flag of 1 and the caller's saleType, which may be null
        // since it is an Integer; the remaining arguments already match the service order.
        MyAppService.myAppService.findOrderList(1, orderType, saleType, keyword, currentPage, startTime, finishTime).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<AbsBaseModel<MergeOrderListContentModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposable = d;
            }

            @Override
            public void onError(Throwable e) {
                callback.onNotAvailable(ResponseError.handle(e));
            }

            @Override
            public void onNext(AbsBaseModel<MergeOrderListContentModel> mergeOrderListContentModelAbsBaseModelAbsBaseModel) {
                callback.onLoaded(mergeOrderListContentModelAbsBaseModelAbsBaseModel);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
