/*
 * Starts payment requests on the remote service for many kinds of order and reports each result to
 * a PayCallback. Each public method checks payType. With "ZFB" it calls a service method that
 * returns AbsBaseModel<String> and reports it through onZFBpayLoaded. With "WX" it calls one that
 * returns AbsBaseModel<WXpayContentModel> and reports it through onWXpayLoaded. Any other value
 * starts no request and calls no callback. Every request runs on the RxJava io scheduler and is
 * observed on the Android main thread, each subscription goes to setDisposable from
 * BaseRemoteSource, and each error goes through ResponseError.handle into onPayNotAvailable.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.bean.WXpayContentModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.BaseRemoteSource;
import com.alrezo.tornado.model.source.sourceInterface.PaySource;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Declares no fields of its own. The only state its requests touch is whatever setDisposable keeps
 * in BaseRemoteSource, and all 24 observers below call it.
 */
public class RemotePaySource extends BaseRemoteSource implements PaySource {
    /**
     * Passes orderNo first and payType second, the same order as its own parameters. payType must
     * not be null, because payType.equals would throw NullPointerException before any request
     * starts. The match is exact and case-sensitive, so "zfb" or "Wx" falls through both branches
     * and the callback is never called.
     */
    @Override
    public void payTuangou(String orderNo, String payType, PayCallback callback) {
        // The ZFB reply carries a String payload that is forwarded whole. This class never reads
        // or checks it, so checking the contents of the AbsBaseModel is left to the callback.
        if (payType.equals("ZFB")) {
            MyAppService.myAppService.payTuangroupZfb(orderNo, payType)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<AbsBaseModel<String>>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            // Hands the subscription to the base class as soon as the request
                            // starts, before onNext or onError can arrive.
                            setDisposable(d);
                        }

                        @Override
                        public void onNext(@NonNull AbsBaseModel<String> baseModel) {
                            // Called on the main thread because of observeOn, so the callback may
                            // update views directly.
                            callback.onZFBpayLoaded(baseModel);
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            // ResponseError.handle turns the Throwable into the value
                            // onPayNotAvailable expects. The raw exception is not passed on, and
                            // nothing is logged in this method.
                            callback.onPayNotAvailable(ResponseError.handle(e));
                        }

                        // Left empty. The callback hears of success only through onNext, so a
                        // stream that completed without emitting would leave the callback
                        // uncalled.
                        @Override
                        public void onComplete() {

                        }
                    });
        } else if (payType.equals("WX")) {
            // The WX branch uses a separate service call whose payload type is WXpayContentModel,
            // so the two branches cannot share one Observer type.
            MyAppService.myAppService.payTuangroupWx(orderNo, payType)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<AbsBaseModel<WXpayContentModel>>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            setDisposable(d);
                        }

                        @Override
                        public void onNext(@NonNull AbsBaseModel<WXpayContentModel> wXpayModel) {
                            // Forwards the whole model. Reading fields out of WXpayContentModel is
                            // left to the callback.
                            callback.onWXpayLoaded(wXpayModel);
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            callback.onPayNotAvailable(ResponseError.handle(e));
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Unlike payTuangou, this takes payType first and the order number second and sends them to
     * the service in that same order. Both are Strings, so swapping them at a call site would
     * still compile but would send the payment type as the order number.
     */
    @Override
    public void payOrder(String payType, String mergeOrderNo, PayCallback callback) {
        if (payType.equals("ZFB")) {
            // The first argument is the payType that just matched, so the service always receives
            // exactly "ZFB" on this branch.
            MyAppService.myAppService.payOrderZfb(payType, mergeOrderNo)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<AbsBaseModel<String>>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            setDisposable(d);
                        }

                        @Override
                        public void onNext(@NonNull AbsBaseModel<String> baseModel) {
                            callback.onZFBpayLoaded(baseModel);
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            // Failures follow the same path as in payTuangou, and the exception
                            // message is not logged here.
                            callback.onPayNotAvailable(ResponseError.handle(e));
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else if (payType.equals("WX")) {
            // Receives exactly "WX" as its first argument, with mergeOrderNo forwarded as given
            // and not checked for null or empty.
            MyAppService.myAppService.payOrderWx(payType, mergeOrderNo)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<AbsBaseModel<WXpayContentModel>>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            setDisposable(d);
                        }

                        @Override
                        public void onNext(@NonNull AbsBaseModel<WXpayContentModel> wXpayModel) {
                            callback.onWXpayLoaded(wXpayModel);
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            callback.onPayNotAvailable(ResponseError.handle(e));
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Same flow and parameter order as payOrder, with unionOrderNo in the second position, routed
     * to the payCartOrder service calls.
     */
    @Override
    public void payCartOrder(String payType, String unionOrderNo, PayCallback callback) {
        if (payType.equals("ZFB")) {
            MyAppService.myAppService.payCartOrderZfb(payType, unionOrderNo)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<AbsBaseModel<String>>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            setDisposable(d);
                        }

                        @Override
                        public void onNext(@NonNull AbsBaseModel<String> baseModel) {
                            // Both result kinds arrive on the same PayCallback, so the callback
                            // cannot tell this cart payment from the other kinds unless its caller
                            // keeps track.
                            callback.onZFBpayLoaded(baseModel);
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            callback.onPayNotAvailable(ResponseError.handle(e));
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else if (payType.equals("WX")) {
            // The WX branch of the cart payment also puts payType before the order number when
            // calling the service.
            MyAppService.myAppService.payCartOrderWx(payType, unionOrderNo)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<AbsBaseModel<WXpayContentModel>>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            setDisposable(d);
                        }

                        @Override
                        public void onNext(@NonNull AbsBaseModel<WXpayContentModel> wXpayModel) {
                            callback.onWXpayLoaded(wXpayModel);
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            callback.onPayNotAvailable(ResponseError.handle(e));
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Same two-branch flow keyed on mergeOrderNo, sent to the payWeikuan service calls. It shares
     * its parameter order with payOrder and fullPayMoney.
     */
    @Override
    public void payWeikuan(String payType, String mergeOrderNo, PayCallback callback) {
        if (payType.equals("ZFB")) {
            MyAppService.myAppService.payWeikuanZfb(payType, mergeOrderNo)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<AbsBaseModel<String>>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            setDisposable(d);
                        }

                        @Override
                        public void onNext(@NonNull AbsBaseModel<String> baseModel) {
                            callback.onZFBpayLoaded(baseModel);
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            callback.onPayNotAvailable(ResponseError.handle(e));
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else if (payType.equals("WX")) {
            // Any payType other than the two literals checked above starts no request here either,
            // so the callback is never called for it.
            MyAppService.myAppService.payWeikuanWx(payType, mergeOrderNo)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<AbsBaseModel<WXpayContentModel>>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            setDisposable(d);
                        }

                        @Override
                        public void onNext(@NonNull AbsBaseModel<WXpayContentModel> wXpayModel) {
                            callback.onWXpayLoaded(wXpayModel);
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            callback.onPayNotAvailable(ResponseError.handle(e));
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Sends three int values plus payType. The ints are forwarded as given, so a zero or negative
     * ID reaches the service unchecked. The error handlers of this method and the six after it log
     * the exception message with LLog before forwarding it.
     */
    @Override
    public void payCourse(int userID, int courseID, int buyType, String payType, PayCallback callback) {
        if (payType.equals("ZFB")) {
            MyAppService.myAppService.payCourse_zfb(userID, courseID, buyType, payType)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<AbsBaseModel<String>>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            setDisposable(d);
                        }

                        @Override
                        public void onNext(@NonNull AbsBaseModel<String> baseModel) {
                            callback.onZFBpayLoaded(baseModel);
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            // Logs under the tag onErrorzfb with an underscore prefix. If
                            // getMessage() returns null, the string concatenation gives "_null"
                            // instead of throwing, so the callback below is still reached.
                            LLog.d("onErrorzfb", "_" + e.getMessage());
                            // Logging comes first, so the message is recorded even if the callback
                            // itself throws.
                            callback.onPayNotAvailable(ResponseError.handle(e));
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else if (payType.equals("WX")) {
            MyAppService.myAppService.payCourse_wx(userID, courseID, buyType, payType)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<AbsBaseModel<WXpayContentModel>>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            setDisposable(d);
                        }

                        @Override
                        public void onNext(@NonNull AbsBaseModel<WXpayContentModel> wXpayModel) {
                            callback.onWXpayLoaded(wXpayModel);
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            // Uses the tag onErrorwx, so logs can tell which of the two payment
                            // paths failed.
                            LLog.d("onErrorwx", "_" + e.getMessage());
                            callback.onPayNotAvailable(ResponseError.handle(e));
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * userID is a String here, while payCourse and payAd take an int user ID. It is passed on
     * unchanged together with authType and payType.
     */
    @Override
    public void payAuth(String userID, int authType, String payType, PayCallback callback) {
        if (payType.equals("ZFB")) {
            MyAppService.myAppService.payAuth_zfb(userID, authType, payType)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<AbsBaseModel<String>>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            setDisposable(d);
                        }

                        @Override
                        public void onNext(@NonNull AbsBaseModel<String> baseModel) {
                            // As in every ZFB branch, the String payload goes to onZFBpayLoaded
                            // without being looked at.
                            callback.onZFBpayLoaded(baseModel);
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            LLog.d("onErrorzfb", "_" + e.getMessage());
                            callback.onPayNotAvailable(ResponseError.handle(e));
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else if (payType.equals("WX")) {
            // authType is forwarded as given on both branches. Its allowed values are decided by
            // the service, not checked here.
            MyAppService.myAppService.payAuth_wx(userID, authType, payType)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<AbsBaseModel<WXpayContentModel>>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            setDisposable(d);
                        }

                        @Override
                        public void onNext(@NonNull AbsBaseModel<WXpayContentModel> wXpayModel) {
                            callback.onWXpayLoaded(wXpayModel);
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            LLog.d("onErrorwx", "_" + e.getMessage());
                            callback.onPayNotAvailable(ResponseError.handle(e));
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Same flow as payTuangou with orderNo first, routed to the authAgencyPay service calls, and
     * with the error logging that payCourse adds.
     */
    @Override
    public void authAgencyPay(String orderNo, String payType, PayCallback callback) {
        if (payType.equals("ZFB")) {
            MyAppService.myAppService.authAgencyPayZfb(orderNo, payType)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<AbsBaseModel<String>>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            setDisposable(d);
                        }

                        @Override
                        public void onNext(@NonNull AbsBaseModel<String> baseModel) {
                            callback.onZFBpayLoaded(baseModel);
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            // Uses the same log tag as every other logging ZFB handler, so these
                            // lines alone do not show which payment kind failed.
                            LLog.d("onErrorzfb", "_" + e.getMessage());
                            callback.onPayNotAvailable(ResponseError.handle(e));
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else if (payType.equals("WX")) {
            MyAppService.myAppService.authAgencyPayWx(orderNo, payType)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<AbsBaseModel<WXpayContentModel>>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            setDisposable(d);
                        }

                        @Override
                        public void onNext(@NonNull AbsBaseModel<WXpayContentModel> wXpayModel) {
                            callback.onWXpayLoaded(wXpayModel);
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            LLog.d("onErrorwx", "_" + e.getMessage());
                            callback.onPayNotAvailable(ResponseError.handle(e));
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Same orderNo-first flow, routed to the payEinstein service calls, with the error logging.
     * Any change to shared behaviour such as threading or error mapping has to be repeated in each
     * branch of each method, because the observers are separate anonymous classes.
     */
    @Override
    public void payEinstein(String orderNo, String payType, PayCallback callback) {
        if (payType.equals("ZFB")) {
            MyAppService.myAppService.payEinsteinZfb(orderNo, payType)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<AbsBaseModel<String>>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            setDisposable(d);
                        }

                        @Override
                        public void onNext(@NonNull AbsBaseModel<String> baseModel) {
                            callback.onZFBpayLoaded(baseModel);
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            LLog.d("onErrorzfb", "_" + e.getMessage());
                            callback.onPayNotAvailable(ResponseError.handle(e));
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else if (payType.equals("WX")) {
            // The WX call takes the same two arguments as the ZFB call and differs only in the
            // reply type.
            MyAppService.myAppService.payEinsteinWx(orderNo, payType)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<AbsBaseModel<WXpayContentModel>>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            setDisposable(d);
                        }

                        @Override
                        public void onNext(@NonNull AbsBaseModel<WXpayContentModel> wXpayModel) {
                            callback.onWXpayLoaded(wXpayModel);
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            LLog.d("onErrorwx", "_" + e.getMessage());
                            callback.onPayNotAvailable(ResponseError.handle(e));
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Same orderNo-first flow, routed to the payReward service calls, with the error logging.
     */
    @Override
    public void payReward(String orderNo, String payType, PayCallback callback) {
        if (payType.equals("ZFB")) {
            MyAppService.myAppService.payRewardZfb(orderNo, payType)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<AbsBaseModel<String>>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            setDisposable(d);
                        }

                        @Override
                        public void onNext(@NonNull AbsBaseModel<String> baseModel) {
                            callback.onZFBpayLoaded(baseModel);
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            // The log comes before ResponseError.handle, so it records the
                            // original exception message, not the converted value.
                            LLog.d("onErrorzfb", "_" + e.getMessage());
                            callback.onPayNotAvailable(ResponseError.handle(e));
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else if (payType.equals("WX")) {
            MyAppService.myAppService.payRewardWx(orderNo, payType)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<AbsBaseModel<WXpayContentModel>>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            setDisposable(d);
                        }

                        @Override
                        public void onNext(@NonNull AbsBaseModel<WXpayContentModel> wXpayModel) {
                            callback.onWXpayLoaded(wXpayModel);
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            LLog.d("onErrorwx", "_" + e.getMessage());
                            callback.onPayNotAvailable(ResponseError.handle(e));
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Forwards the int userID and keyID as given, with payType, to the payAd service calls. No
     * range or zero check is made.
     */
    @Override
    public void payAd(int userID, int keyID, String payType, PayCallback callback) {
        if (payType.equals("ZFB")) {
            MyAppService.myAppService.payAd_zfb(userID, keyID, payType)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<AbsBaseModel<String>>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            setDisposable(d);
                        }

                        @Override
                        public void onNext(@NonNull AbsBaseModel<String> baseModel) {
                            callback.onZFBpayLoaded(baseModel);
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            LLog.d("onErrorzfb", "_" + e.getMessage());
                            callback.onPayNotAvailable(ResponseError.handle(e));
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else if (payType.equals("WX")) {
            // The WX branch sends the same three values, in the same order, as the ZFB branch.
            MyAppService.myAppService.payAd_wx(userID, keyID, payType)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<AbsBaseModel<WXpayContentModel>>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            setDisposable(d);
                        }

                        @Override
                        public void onNext(@NonNull AbsBaseModel<WXpayContentModel> wXpayModel) {
                            callback.onWXpayLoaded(wXpayModel);
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            LLog.d("onErrorwx", "_" + e.getMessage());
                            callback.onPayNotAvailable(ResponseError.handle(e));
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Takes no order or user identifier. Both branches send the fixed int 2 as the first service
     * argument, so a caller cannot change that value through this method.
     */
    @Override
    public void payAdvDeposit(String payType, PayCallback callback) {
        if (payType.equals("ZFB")) {
            MyAppService.myAppService.payAdvDepositZfb(2, payType)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<AbsBaseModel<String>>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            setDisposable(d);
                        }

                        @Override
                        public void onNext(@NonNull AbsBaseModel<String> baseBean) {
                            // The parameter is named baseBean here, but it is the same
                            // AbsBaseModel<String> that other ZFB branches forward.
                            callback.onZFBpayLoaded(baseBean);
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            LLog.d("onErrorzfb", "_" + e.getMessage());
                            callback.onPayNotAvailable(ResponseError.handle(e));
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else if (payType.equals("WX")) {
            // Sends the same fixed 2 as the ZFB branch, so the two payment paths cannot drift
            // apart on that argument unless both lines are edited.
            MyAppService.myAppService.payAdvDepositWx(2, payType)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<AbsBaseModel<WXpayContentModel>>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            setDisposable(d);
                        }

                        @Override
                        public void onNext(@NonNull AbsBaseModel<WXpayContentModel> baseBean) {
                            callback.onWXpayLoaded(baseBean);
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            LLog.d("onErrorwx", "_" + e.getMessage());
                            callback.onPayNotAvailable(ResponseError.handle(e));
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Same parameter order as payOrder, routed to fullPayMoneyZFB and fullPayMoneyWX. Like the
     * first four methods, it forwards errors without logging them.
     */
    @Override
    public void fullPayMoney(String payType, String mergeOrderNo, PayCallback callback) {
        if (payType.equals("ZFB")) {
            MyAppService.myAppService.fullPayMoneyZFB(payType, mergeOrderNo)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<AbsBaseModel<String>>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            setDisposable(d);
                        }

                        @Override
                        public void onNext(@NonNull AbsBaseModel<String> baseModel) {
                            callback.onZFBpayLoaded(baseModel);
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            // An error reaches the callback through onPayNotAvailable only.
                            // onComplete is never the signal for failure.
                            callback.onPayNotAvailable(ResponseError.handle(e));
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else if (payType.equals("WX")) {
            MyAppService.myAppService.fullPayMoneyWX(payType, mergeOrderNo)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<AbsBaseModel<WXpayContentModel>>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            setDisposable(d);
                        }

                        @Override
                        public void onNext(@NonNull AbsBaseModel<WXpayContentModel> wXpayModel) {
                            callback.onWXpayLoaded(wXpayModel);
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            // Last of the 24 observers. Every one follows the same onNext/onError
                            // pairing, so a PayCallback gets at most one of its result methods per
                            // request.
                            callback.onPayNotAvailable(ResponseError.handle(e));
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }


}
