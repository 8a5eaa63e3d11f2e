/*
 * Starts a payment request with the server for one of several purchase kinds and hands the
 * server's answer back through a PayCallback. Every method follows the same path: it checks the
 * payment channel string, builds a service proxy from the shared Retrofit instance, runs the
 * matching endpoint on the RxJava IO scheduler and delivers the outcome on the Android main
 * thread. The "ZFB" channel yields a BaseModel passed to onZFBpayLoaded, and the "WX" channel
 * yields a WXpayModel passed to onWXpayLoaded. Any error is converted by ResponseError.handle and
 * passed to onPayNotAvailable. The class has no fields, so calls share no state here beyond what
 * MyRetrofit holds.
 */
package com.alrezo.model.source.remoteSource;

import com.alrezo.model.bean.WXpayModel;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.http.MyApiService;
import com.alrezo.model.http.MyRetrofit;
import com.alrezo.model.source.sourceInterface.PaySource;
import com.alrezo.utils.LLog;
import com.alrezo.utils.ResponseError;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Has no fields, so one instance can serve many callers, and each method call starts its own
 * independent request.
 */
public class RemotePaySource implements PaySource {

    /**
     * Requests payment data for the order orderNo and forwards payType to the server as well as
     * using it to pick the endpoint. Only the exact, case-sensitive strings "ZFB" and "WX" match.
     * Any other value, such as "zfb" or "", sends nothing and never calls payCallback. A null
     * payType throws NullPointerException from equals before any request is made.
     */
    @Override
    public void payTuangou(String orderNo, String payType, PayCallback payCallback) {
        // The ZFB and WX branches differ only in the endpoint, the response type and which success
        // callback fires. Their error handling is the same.
        if (payType.equals("ZFB")) {
            // A new MyApiService proxy is created on every call. subscribeOn moves the network
            // call off the caller's thread, and observeOn brings onNext and onError back to the
            // main thread, so the callback may update views directly.
            MyRetrofit.getRetrofit().create(MyApiService.class)
                    .payTuangroup_zfb(orderNo, payType)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseModel>() {
                        // The Disposable is not stored, so no cancel handle exists. Once started,
                        // the request runs to its end and the callback fires whenever it finishes.
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        // The success path of a single-response call delivers the response here
                        // once, and the object is handed on unchanged.
                        @Override
                        public void onNext(BaseModel baseModel) {
                            payCallback.onZFBpayLoaded(baseModel);
                        }

                        // A network, HTTP or parsing failure arrives here instead of onNext, and
                        // RxJava does not call onComplete afterwards.
                        @Override
                        public void onError(Throwable e) {
                            payCallback.onPayNotAvailable(ResponseError.handle(e));
                        }

                        // Nothing to do on completion, because the result was already delivered in
                        // onNext.
                        @Override
                        public void onComplete() {

                        }
                    });
        } else if (payType.equals("WX")) {
            // Same chain as the ZFB branch, but this endpoint returns a WXpayModel, which goes to
            // onWXpayLoaded.
            MyRetrofit.getRetrofit().create(MyApiService.class)
                    .payTuangroup_wx(orderNo, payType)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<WXpayModel>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(WXpayModel wXpayModel) {
                            payCallback.onWXpayLoaded(wXpayModel);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Failures on this channel reach the same onPayNotAvailable as on the
                            // ZFB path, so the callback method alone does not show which channel
                            // failed.
                            payCallback.onPayNotAvailable(ResponseError.handle(e));
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Pays for a normal purchase by userID. keyIDs is forwarded as one string exactly as given,
     * with no parsing or checking here. The channel rule is the same as in payTuangou: only "ZFB"
     * or "WX" sends a request, and any other value gets no callback.
     */
    @Override
    public void payNormal(int userID, String payType, String keyIDs, PayCallback payCallback) {
        if (payType.equals("ZFB")) {
            // Each call builds its own proxy and chain, so two quick calls send two separate
            // requests, and their callbacks may arrive in either order.
            MyRetrofit.getRetrofit().create(MyApiService.class)
                    .payNormal_zfb(userID, payType, keyIDs)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseModel>() {
                        // The Disposable is discarded, as in every method here.
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseModel baseModel) {
                            // A BaseModel from the ZFB endpoint is passed on without inspection.
                            // Any success or failure flag inside it is left for the callback to
                            // read.
                            payCallback.onZFBpayLoaded(baseModel);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Only transport-level or conversion failures reach here. A reply the
                            // server marks as failed but that still parses arrives through onNext.
                            payCallback.onPayNotAvailable(ResponseError.handle(e));
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else if (payType.equals("WX")) {
            // The WX counterpart takes the same three arguments but expects a WXpayModel back.
            MyRetrofit.getRetrofit().create(MyApiService.class)
                    .payNormal_wx(userID, payType, keyIDs)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<WXpayModel>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(WXpayModel wXpayModel) {
                            payCallback.onWXpayLoaded(wXpayModel);
                        }

                        @Override
                        public void onError(Throwable e) {
                            payCallback.onPayNotAvailable(ResponseError.handle(e));
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Sends userID, orderNo, keyID and payType to the payWeikuan endpoint of the chosen channel.
     * As in the other methods here, an unknown payType sends nothing and calls nothing back.
     */
    @Override
    public void payWeikuan(int userID, String orderNo, int keyID, String payType, PayCallback payCallback) {
        if (payType.equals("ZFB")) {
            // All four values are forwarded unchanged. No range or emptiness checks are made on
            // orderNo or keyID before the request.
            MyRetrofit.getRetrofit().create(MyApiService.class)
                    .payWeikuan_zfb(userID, orderNo, keyID, payType)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseModel>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseModel baseModel) {
                            payCallback.onZFBpayLoaded(baseModel);
                        }

                        @Override
                        public void onError(Throwable e) {
                            payCallback.onPayNotAvailable(ResponseError.handle(e));
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else if (payType.equals("WX")) {
            // The WX branch forwards the same four arguments to payWeikuan_wx.
            MyRetrofit.getRetrofit().create(MyApiService.class)
                    .payWeikuan_wx(userID, orderNo, keyID, payType)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<WXpayModel>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(WXpayModel wXpayModel) {
                            payCallback.onWXpayLoaded(wXpayModel);
                        }

                        @Override
                        public void onError(Throwable e) {
                            payCallback.onPayNotAvailable(ResponseError.handle(e));
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Pays for course courseID by userID, with buyType forwarded as an int without any range
     * check. On failure, the raw error message is logged under the tag "onErrorzfb" or "onErrorwx"
     * before the error is converted.
     */
    @Override
    public void payCourse(int userID, int courseID, int buyType, String payType, PayCallback payCallback) {
        if (payType.equals("ZFB")) {
            MyRetrofit.getRetrofit().create(MyApiService.class)
                    .payCourse_zfb(userID, courseID, buyType, payType)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseModel>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseModel baseModel) {
                            payCallback.onZFBpayLoaded(baseModel);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Logging runs before ResponseError.handle, so the raw message is
                            // recorded whatever the conversion keeps. If getMessage() returns
                            // null, the string concatenation logs "_null".
                            LLog.d("onErrorzfb", "_" + e.getMessage());
                            payCallback.onPayNotAvailable(ResponseError.handle(e));
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else if (payType.equals("WX")) {
            // Same arguments as the ZFB branch, sent to payCourse_wx.
            MyRetrofit.getRetrofit().create(MyApiService.class)
                    .payCourse_wx(userID, courseID, buyType, payType)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<WXpayModel>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(WXpayModel wXpayModel) {
                            payCallback.onWXpayLoaded(wXpayModel);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The tag differs by channel, which tells the two failure paths apart
                            // in the log even though both end in onPayNotAvailable.
                            LLog.d("onErrorwx", "_" + e.getMessage());
                            payCallback.onPayNotAvailable(ResponseError.handle(e));
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Takes the user id as a String, unlike the int userID of the other methods, and passes it
     * through unchanged together with authType. Failures are logged by channel tag before being
     * passed to onPayNotAvailable.
     */
    @Override
    public void payAuth(String userIDString, int authType, String payType, PayCallback payCallback) {
        if (payType.equals("ZFB")) {
            // authType and payType follow userIDString in the endpoint's argument order.
            MyRetrofit.getRetrofit().create(MyApiService.class)
                    .payAuth_zfb(userIDString, authType, payType)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseModel>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseModel baseModel) {
                            payCallback.onZFBpayLoaded(baseModel);
                        }

                        @Override
                        public void onError(Throwable e) {
                            LLog.d("onErrorzfb", "_" + e.getMessage());
                            payCallback.onPayNotAvailable(ResponseError.handle(e));
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else if (payType.equals("WX")) {
            // The WX branch sends the same three values to payAuth_wx.
            MyRetrofit.getRetrofit().create(MyApiService.class)
                    .payAuth_wx(userIDString, authType, payType)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<WXpayModel>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(WXpayModel wXpayModel) {
                            payCallback.onWXpayLoaded(wXpayModel);
                        }

                        @Override
                        public void onError(Throwable e) {
                            LLog.d("onErrorwx", "_" + e.getMessage());
                            payCallback.onPayNotAvailable(ResponseError.handle(e));
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Requests payment data for orderNo from the agency-pay endpoints, using the same channel
     * dispatch as the other methods here. Failures are logged by channel tag before being
     * converted.
     */
    @Override
    public void authAgencyPay(String orderNo, String payType, PayCallback payCallback) {
        if (payType.equals("ZFB")) {
            // Only orderNo and payType are sent; no user id is passed by this method.
            MyRetrofit.getRetrofit().create(MyApiService.class)
                    .authAgencyPayZfb(orderNo, payType)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseModel>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseModel baseModel) {
                            payCallback.onZFBpayLoaded(baseModel);
                        }

                        @Override
                        public void onError(Throwable e) {
                            LLog.d("onErrorzfb", "_" + e.getMessage());
                            payCallback.onPayNotAvailable(ResponseError.handle(e));
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else if (payType.equals("WX")) {
            // The WX variant sends the same two values and expects a WXpayModel back.
            MyRetrofit.getRetrofit().create(MyApiService.class)
                    .authAgencyPayWx(orderNo, payType)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<WXpayModel>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(WXpayModel wXpayModel) {
                            payCallback.onWXpayLoaded(wXpayModel);
                        }

                        @Override
                        public void onError(Throwable e) {
                            LLog.d("onErrorwx", "_" + e.getMessage());
                            payCallback.onPayNotAvailable(ResponseError.handle(e));
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Pays for item keyID by userID on the chosen channel. Failures are logged by channel tag
     * before being converted and passed to onPayNotAvailable.
     */
    @Override
    public void payAd(int userID, int keyID, String payType, PayCallback payCallback) {
        if (payType.equals("ZFB")) {
            // userID, keyID and payType are forwarded in that order, unchanged.
            MyRetrofit.getRetrofit().create(MyApiService.class)
                    .payAd_zfb(userID, keyID, payType)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseModel>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseModel baseModel) {
                            payCallback.onZFBpayLoaded(baseModel);
                        }

                        @Override
                        public void onError(Throwable e) {
                            LLog.d("onErrorzfb", "_" + e.getMessage());
                            payCallback.onPayNotAvailable(ResponseError.handle(e));
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else if (payType.equals("WX")) {
            // Same three values for the WX endpoint.
            MyRetrofit.getRetrofit().create(MyApiService.class)
                    .payAd_wx(userID, keyID, payType)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<WXpayModel>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(WXpayModel wXpayModel) {
                            payCallback.onWXpayLoaded(wXpayModel);
                        }

                        @Override
                        public void onError(Throwable e) {
                            LLog.d("onErrorwx", "_" + e.getMessage());
                            payCallback.onPayNotAvailable(ResponseError.handle(e));
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Takes no id from the caller; the first endpoint argument is the fixed value 2 on both
     * channels, so callers cannot choose it. Like the other methods here, it sends a request only
     * for "ZFB" or "WX".
     */
    @Override
    public void payAdvDeposit(String payType, PayCallback payCallback) {
        if (payType.equals("ZFB")) {
            // The constant 2 is repeated in the WX branch, so a change must be made in both
            // branches to keep the two channels sending the same value.
            MyRetrofit.getRetrofit().create(MyApiService.class)
                    .payAdvDepositZfb(2, payType)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseModel>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseModel baseBean) {
                            // The parameter name differs from the other methods, but the handling
                            // is the same: the BaseModel goes straight to onZFBpayLoaded.
                            payCallback.onZFBpayLoaded(baseBean);
                        }

                        @Override
                        public void onError(Throwable e) {
                            LLog.d("onErrorzfb", "_" + e.getMessage());
                            payCallback.onPayNotAvailable(ResponseError.handle(e));
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else if (payType.equals("WX")) {
            // Sends the same fixed 2 and payType, but to the WX deposit endpoint.
            MyRetrofit.getRetrofit().create(MyApiService.class)
                    .payAdvDepositWx(2, payType)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<WXpayModel>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(WXpayModel baseBean) {
                            payCallback.onWXpayLoaded(baseBean);
                        }

                        @Override
                        public void onError(Throwable e) {
                            LLog.d("onErrorwx", "_" + e.getMessage());
                            payCallback.onPayNotAvailable(ResponseError.handle(e));
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Requests full payment for the items in keyIDs. Note that payType comes first here, not last
     * as in the other methods. No user id is sent, and failures are passed on without being
     * logged.
     */
    @Override
    public void fullPayMoney(String payType, String keyIDs, PayCallback payCallback) {
        if (payType.equals("ZFB")) {
            // The argument order is payType then keyIDs, matching this method's own parameter
            // order.
            MyRetrofit.getRetrofit().create(MyApiService.class)
                    .fullPayMoneyZFB(payType, keyIDs)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseModel>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseModel baseModel) {
                            payCallback.onZFBpayLoaded(baseModel);
                        }

                        @Override
                        public void onError(Throwable e) {
                            payCallback.onPayNotAvailable(ResponseError.handle(e));
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else if (payType.equals("WX")) {
            // The WX branch passes the same two values to fullPayMoneyWX.
            MyRetrofit.getRetrofit().create(MyApiService.class)
                    .fullPayMoneyWX(payType, keyIDs)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<WXpayModel>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(WXpayModel wXpayModel) {
                            payCallback.onWXpayLoaded(wXpayModel);
                        }

                        @Override
                        public void onError(Throwable e) {
                            payCallback.onPayNotAvailable(ResponseError.handle(e));
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }
}
