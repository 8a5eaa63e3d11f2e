/*
 * Sends a phone number and an SMS code to the app service for verification and reports the outcome
 * to a CheckoutSMSCodeView. The request runs on the io scheduler. RxLife.toMain(this) delivers on
 * the main thread and binds the subscription to this presenter's lifecycle. A "success" result
 * goes to onSuccess, and any other result or a transport error goes to onFailure.
 */
package com.alrezo.tornado.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.rxjava.rxlife.RxLife;
import com.alrezo.tornado.contract.CheckoutSMSCodeView;
import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class CheckoutSMSCodePresenter extends BaseLifePresenter<CheckoutSMSCodeView> {

    /**
     * Only a LifecycleOwner constructor exists here, unlike the sibling presenters that also
     * accept a View.
     */
    public CheckoutSMSCodePresenter(LifecycleOwner owner, CheckoutSMSCodeView tView) {
        super(owner, tView);
    }

    /**
     * Both arguments are passed to the service unchanged; the presenter does not check their
     * format or emptiness.
     */
    public void checkoutSMSCode(String phone, String SMSCode) {
        MyAppService.myAppService.checkoutSMSCode(phone, SMSCode)
                .subscribeOn(Schedulers.io())
                .to(RxLife.toMain(this))
                .subscribe(new Observer<AbsBaseModel<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AbsBaseModel<String> result) {
                        if (view != null) {
                            // The decision rests only on the result string; the String payload
                            // travels untouched to onSuccess.
                            if (result.getResult().equals("success")) {
                                view.onSuccess(result);
                            } else {
                                view.onFailure(result.getError());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            // onError replaces onNext when the call fails, and the view receives
                            // the message from ResponseError.handle.
                            view.onFailure(ResponseError.handle(e));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
