/*
 * Sends group-buy order requests to the server through MyAppService and reports each outcome to a
 * callback supplied by the caller. Each method builds one request, runs it on the RxJava IO
 * scheduler and switches back to the Android main thread. A received TuangouOrderModel goes to
 * onLoaded, and any error goes to onNotAvailable after conversion by ResponseError.handle. The
 * start methods use PostOrderStartpintuanCallback and the join methods use
 * PostOrderCantuanCallback. The two newer methods also send a goods spec key, a status and the
 * agency UUID from the stored share model.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.tuangou_order.TuangouOrderModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.PostOrderTuangouSource;
import com.alrezo.tornado.utils.FengSettings;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemotePostOrderTuangouSource implements PostOrderTuangouSource {

    /**
     * Deprecated start order. Unlike postOrderStartGroup, it sends no spec key, no status and no
     * agency UUID. Here digit is an int, while both join variants take it as a String.
     */
    @Deprecated
    @Override
    public void postOrderStartpintuan(int useID, String goodsID, String addressID, String userLiuYan, int digit, int merchantID,
                                      final PostOrderStartpintuanCallback callback) {

        // subscribeOn puts the network call on an IO thread. observeOn makes every observer method
        // below run on the main thread, so the callback can touch views directly.
        MyAppService.myAppService.postOrder_StartPintuan(useID, goodsID, addressID, userLiuYan, digit, merchantID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TuangouOrderModel>() {
                    // The Disposable is not kept, so nothing in this class can cancel the request
                    // once it has been subscribed.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TuangouOrderModel tuangouOrderModel) {
                        callback.onLoaded(tuangouOrderModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // ResponseError.handle turns the Throwable into the value that the
                        // callback takes. Because onError ends the stream, onLoaded is not called
                        // after this.
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Deprecated join order that sends tuanGouKeyID with the other order fields.
     * postOrderJoinGroup takes the same arguments plus goodsMultiSpecificationKeyID and status,
     * and it adds the agency UUID itself.
     */
    @Deprecated
    @Override
    public void postOrderCantuan(int userID, String goodsID, String addressID, String userLiuYan, String digit, String tuanGouKeyID, int merchantID, final PostOrderCantuanCallback callback) {

        MyAppService.myAppService.postOrder_Cantuan_(userID, goodsID, addressID, userLiuYan, digit, tuanGouKeyID, merchantID)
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

    @Override
    public void postOrderStartGroup(int useID, String goodsID, int goodsMultiSpecificationKeyID,
                                    String addressID, String userLiuYan, int digit, int merchantID,
                                    int status, final PostOrderStartpintuanCallback callback) {

        // The agency UUID is read from FengSettings while the request is being built, on the
        // caller's thread. A share model changed after this call therefore has no effect on this
        // request.
        MyAppService.myAppService.postOrderStartGroup(useID, goodsID, goodsMultiSpecificationKeyID, addressID, userLiuYan, digit, merchantID, FengSettings
                .getShareModel().getAgencyUUID(), status).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TuangouOrderModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onNext(TuangouOrderModel tuangouOrderModel) {
                        callback.onLoaded(tuangouOrderModel);
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    @Override
    public void postOrderJoinGroup(int userID, String goodsID, int goodsMultiSpecificationKeyID,
                                   String addressID, String userLiuYan, String digit,
                                   String tuanGouKeyID, int merchantID, int status, final
                                   PostOrderCantuanCallback callback) {

        // The argument order follows postOrderCantuan, with goodsMultiSpecificationKeyID inserted
        // after goodsID and the agency UUID and status added at the end. It must line up with the
        // postOrderJoinGroup declaration in MyAppService.
        MyAppService.myAppService.postOrderJoinGroup(userID, goodsID,
                goodsMultiSpecificationKeyID, addressID, userLiuYan, digit, tuanGouKeyID,
                merchantID, FengSettings.getShareModel().getAgencyUUID(),
                status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TuangouOrderModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed join reaches onNotAvailable of PostOrderCantuanCallback and
                        // never onLoaded, the same handling as the other order methods.
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onNext(TuangouOrderModel tuangouOrderModel) {
                        callback.onLoaded(tuangouOrderModel);
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }
}
