/*
 * Wraps four remote calls on the shared MyAppService client: a buyer order list, a merchant order
 * list, a paged JuBao list, and the cancelling of one JuBao entry. Each method builds an
 * Observable, subscribes it on the io scheduler and observes it on the Android main thread. It
 * maps onNext to the callback's loaded method, and onError, after ResponseError.handle, to its
 * not-available method. The two order-list methods share GetShouHouCallback and OrderListModel, so
 * a caller that runs both must track for itself which request a result came from. No field is
 * shared between calls.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.ShouHouManager.JuBao.JuBaoModel;
import com.alrezo.tornado.model.bean.ShouHouManager.OrderListModel;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.ShouhouSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 描述：远程数据管理的工具类
 * <p>
 */

public class RemoteShouhouSource implements ShouhouSource {
    public RemoteShouhouSource() {
    }

    /**
     * shouHouType is a String here but an int in getMerchantShouhouData, matching the two service
     * methods. page and tag are forwarded without any adjustment to page numbering.
     */
    @Override
    public void getShouHou(String shouHouType, int page, int tag, final GetShouHouCallback callback) {
        // The call is asynchronous: the method returns at once, and the callback runs later on the
        // main thread.
        MyAppService.myAppService.getShouhouList_buyer(shouHouType, page, tag).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OrderListModel>() {
                    // The Disposable is discarded, so an in-flight list request keeps running
                    // until it finishes or fails.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(OrderListModel orderListModel) {
                        // Each OrderListModel is forwarded unchanged. An empty stream produces no
                        // callback.
                        callback.onShouHouLoaded(orderListModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onShouHouNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * All five parameters are ints and are forwarded in this same order. A swapped pair, such as
     * page and tag, would compile, so this order must match the service method exactly.
     */
    @Override
    public void getMerchantShouhouData(int userID, int page, int merchantID, int shouHouType, int tag, final GetShouHouCallback callback) {
        MyAppService.myAppService.getMerchantShouhouData(userID, page, merchantID, shouHouType, tag).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OrderListModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(OrderListModel orderListModel) {

                        // Results land on the same GetShouHouCallback methods that getShouHou
                        // uses.
                        callback.onShouHouLoaded(orderListModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onShouHouNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Requests one page of JuBao data for userID. Its result comes back as a JuBaoModel through
     * onJubaoLoaded.
     */
    @Override
    public void getJuBaoData(int userID, int page, final GetJubaoCallback callback) {
        MyAppService.myAppService.getJuBaoData(userID, page).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JuBaoModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(JuBaoModel jubaoModel) {

                        callback.onJubaoLoaded(jubaoModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The failure goes through ResponseError.handle and then to
                        // onJubaoNotAvailable on the main thread.
                        callback.onJubaoNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * keyID selects the entry to cancel for userID.
     */
    @Override
    public void cancel_Jubao(int userID, int keyID, final cancel_JubaoCallBack cancelJubaoCallBack) {
        MyAppService.myAppService.cancel_jubao(userID, keyID).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        // Any emitted BaseModel counts as loaded. This method does not inspect it,
                        // so the caller must read the outcome from the model.
                        cancelJubaoCallBack.onCancelJubaoLoaded(baseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport or parsing failure arrives here as a Throwable and is
                        // converted by ResponseError.handle before the caller sees it.
                        cancelJubaoCallBack.onCancelJubaoNotAvailable(
                                ResponseError.handle(e)
                        );
                    }

                    // If the stream completes without an item, cancelJubaoCallBack is never
                    // called.
                    @Override
                    public void onComplete() {

                    }
                });
    }

}
