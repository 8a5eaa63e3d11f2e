/*
 * Creates group-buy orders, either opening a new group or joining an existing one identified by
 * tuanGouKeyID, and reports the TuangouOrderModel or converted error to the callback on the main
 * thread. The two deprecated methods call older endpoints with no goods specification or agency
 * UUID, and they leave the shared state alone. The two current methods attach the agency UUID from
 * the static LauncherActivity.sShareModel when a share is set, and set that field to null after a
 * successful completion, so one share applies to one order.
 */
package com.alrezo.model.source.remoteSource;

import com.alrezo.model.bean.tuangou_order.TuangouOrderModel;
import com.alrezo.model.http.MyApiService;
import com.alrezo.model.http.MyRetrofit;
import com.alrezo.model.source.sourceInterface.PostOrderTuangouSource;
import com.alrezo.ui.launcher.LauncherActivity;
import com.alrezo.utils.ResponseError;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RemotePostOrderTuangouSource implements PostOrderTuangouSource {
    /**
     * Deprecated way of opening a group. It sends no goodsMultiSpecificationKeyID and no agency
     * UUID, and it neither reads nor clears sShareModel.
     */
    @Override
    @Deprecated
    public void postOrderStartpintuan(int useID, String goodsID, String addressID, String userLiuYan, int digit, int merchantID, PostOrderStartpintuanCallback callback) {
        // digit travels as an int here, while the join methods take it as a String.
        MyRetrofit.getRetrofit().create(MyApiService.class)
                .postOrder_StartPintuan(useID, goodsID, addressID, userLiuYan, digit, merchantID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TuangouOrderModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TuangouOrderModel tuangouOrderModel) {
                        callback.onLoaded(tuangouOrderModel);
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

    /**
     * Deprecated way of joining group tuanGouKeyID. digit arrives as a String and is forwarded
     * unchanged.
     */
    @Override
    @Deprecated
    public void postOrderCantuan(int userID, String goodsID, String addressID, String userLiuYan, String digit, String tuanGouKeyID, int merchantID, PostOrderCantuanCallback callback) {
        MyRetrofit.getRetrofit().create(MyApiService.class)
                .postOrder_Cantuan_(userID, goodsID, addressID, userLiuYan, digit, tuanGouKeyID, merchantID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TuangouOrderModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TuangouOrderModel tuangouOrderModel) {
                        callback.onLoaded(tuangouOrderModel);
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

    /**
     * Opens a new group for goodsID with the chosen specification. It uses the same
     * PostOrderStartpintuanCallback type as the deprecated version, so a caller can switch methods
     * without changing its callback.
     */
    @Override
    public void postOrderStartGroup(int useID, String goodsID, int goodsMultiSpecificationKeyID, String addressID, String userLiuYan, int digit, int merchantID, PostOrderStartpintuanCallback callback) {
        // The share is read once, here, when the request is built. A null sShareModel sends null
        // as the agency UUID.
        MyRetrofit.getRetrofit().create(MyApiService.class)
                .postOrderStartGroup(useID, goodsID, goodsMultiSpecificationKeyID, addressID, userLiuYan, digit, merchantID,
                        LauncherActivity.sShareModel == null ? null : LauncherActivity.sShareModel.getAgencyUUID())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TuangouOrderModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TuangouOrderModel tuangouOrderModel) {
                        callback.onLoaded(tuangouOrderModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onComplete() {
                        // Reset only after onNext has delivered the order; a failed request keeps
                        // the share for a retry. Because the field is static, another order
                        // started before this one completes reads the same share, and whichever
                        // request completes first clears it.
                        LauncherActivity.sShareModel = null;
                    }
                });
    }

    /**
     * Joins the group identified by tuanGouKeyID with the chosen specification. digit is a String
     * here, as in the deprecated join, while the start methods take an int.
     */
    @Override
    public void postOrderJoinGroup(int userID, String goodsID, int goodsMultiSpecificationKeyID, String addressID, String userLiuYan, String digit, String tuanGouKeyID, int merchantID, PostOrderCantuanCallback callback) {
        // The agency UUID is taken from sShareModel at call time, in the same way as when opening
        // a group.
        MyRetrofit.getRetrofit().create(MyApiService.class)
                .postOrderJoinGroup(userID, goodsID, goodsMultiSpecificationKeyID, addressID, userLiuYan, digit, tuanGouKeyID, merchantID,
                        LauncherActivity.sShareModel == null ? null : LauncherActivity.sShareModel.getAgencyUUID())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TuangouOrderModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TuangouOrderModel tuangouOrderModel) {
                        callback.onLoaded(tuangouOrderModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onComplete() {
                        // Same reset rule as for opening a group: the share is cleared on
                        // completion only, and it survives an error.
                        LauncherActivity.sShareModel = null;
                    }
                });
    }
}
