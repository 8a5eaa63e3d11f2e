/*
 * Submits a cash withdrawal with a payment password, amount and payment type through the shared
 * MyAppService client, and reports the outcome to an AbstractBaseView. The presenter can be built
 * from either an Android View or a LifecycleOwner; both are passed to BaseLifePresenter, and
 * RxLife ties the subscription to that lifecycle. A "success" reply goes to view.onSuccess, while
 * any other reply or a stream error goes to view.onFailure.
 */
package com.alrezo.tornado.presenter;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.rxjava.rxlife.RxLife;
import com.alrezo.tornado.contract.AbstractBaseView;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class CashWithdrawalPresenter extends BaseLifePresenter<AbstractBaseView<BaseModel>>{

    public CashWithdrawalPresenter(View view, AbstractBaseView<BaseModel> baseView) {
        super(view, baseView);
    }

    public CashWithdrawalPresenter(LifecycleOwner owner, AbstractBaseView<BaseModel> baseView) {
        super(owner, baseView);
    }

    public void cashWithdrawal(String payPwd,String amount,String payType){

        // The call runs on the io scheduler. onSubscribe and onComplete do nothing, so the outcome
        // reaches the view only from onNext and onError.
        MyAppService.myAppService.cashWithdrawal(payPwd,amount,payType)
                .subscribeOn(Schedulers.io())
                .to(RxLife.toMain(this))// 随生命周期自动取消订阅，并在主线程回调
                .subscribe(new Observer<BaseModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if(view != null){
                            // A thrown error is turned into a message by ResponseError.handle, so
                            // the view gets it through the same onFailure path as a server-side
                            // failure.
                            view.onFailure(ResponseError.handle(e));
                        }
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        if(view != null){
                            if(baseModel.getResult().equals("success")){
                                view.onSuccess(baseModel);
                            }else{
                                view.onFailure(baseModel.getError());
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
