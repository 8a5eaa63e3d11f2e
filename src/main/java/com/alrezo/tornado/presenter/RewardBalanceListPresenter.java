/*
 * Requests the reward balance list and forwards it to a generic view. The service call takes no
 * arguments and is subscribed on the IO scheduler. RxLife.toMain binds the stream to this
 * presenter and switches delivery to the main thread. The view gets the full model on a "success"
 * result. Otherwise it gets an error string, taken from the model or derived from the thrown
 * exception.
 */
package com.alrezo.tornado.presenter;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.rxjava.rxlife.RxLife;
import com.alrezo.tornado.contract.AbstractBaseView;
import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.bean.RewardBalanceList;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RewardBalanceListPresenter extends BaseLifePresenter<AbstractBaseView<AbsBaseModel<RewardBalanceList>>> {

    public RewardBalanceListPresenter(LifecycleOwner owner, AbstractBaseView<AbsBaseModel<RewardBalanceList>> viewIn) {
        super(owner, viewIn);
    }

    /**
     * This is the root-View variant of the constructor. Both constructors hand their arguments
     * unchanged to BaseLifePresenter.
     */
    public RewardBalanceListPresenter(View rootView, AbstractBaseView<AbsBaseModel<RewardBalanceList>> viewIn) {
        super(rootView, viewIn);
    }

    public void rewardBalanceList() {
        // Nothing is cached here, so each call issues a fresh request and reports separately to
        // the view.
        MyAppService.myAppService.rewardBalanceList().subscribeOn(Schedulers.io())
                .to(RxLife.toMain(this))
                .subscribe(new Observer<AbsBaseModel<RewardBalanceList>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AbsBaseModel<RewardBalanceList> balanceListAbsBaseModel) {
                        if (view != null) {
                            if (balanceListAbsBaseModel.getResult().equals("success")) {
                                view.onSuccess(balanceListAbsBaseModel);
                            } else {
                                // A reply that parsed but was rejected carries its own error text,
                                // and that text goes to the view as is.
                                view.onFailure(balanceListAbsBaseModel.getError());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            // Exceptions never reach the view raw. They are always converted to a
                            // message first.
                            view.onFailure(ResponseError.handle(e));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
