/*
 * Calls checkUserIsExistPaypwd on the app service and hands the Boolean-bearing model to a generic
 * AbstractBaseView. The request runs on the io scheduler. RxLife.toMain(this) moves delivery to
 * the main thread and binds the subscription to this presenter. The presenter is built from either
 * a LifecycleOwner or a View, through BaseLifePresenter. Results are split on the result string,
 * and transport errors go through ResponseError.handle.
 */
package com.alrezo.tornado.presenter;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.rxjava.rxlife.RxLife;
import com.alrezo.tornado.contract.AbstractBaseView;
import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class CheckUserIsExistPaywdPresenter extends BaseLifePresenter<AbstractBaseView<AbsBaseModel<Boolean>>> {


    /**
     * Use this constructor with an activity or fragment as the lifecycle owner.
     */
    public CheckUserIsExistPaywdPresenter(LifecycleOwner owner, AbstractBaseView<AbsBaseModel<Boolean>> tView) {
        super(owner, tView);
    }

    /**
     * Use this constructor when only a View is available to tie the presenter to.
     */
    public CheckUserIsExistPaywdPresenter(View view, AbstractBaseView<AbsBaseModel<Boolean>> tView) {
        super(view, tView);
    }


    /**
     * The request takes no arguments; the answer is delivered later to the view.
     */
    public void checkUserIsExistPaywd() {
        MyAppService.myAppService.checkUserIsExistPaypwd()
                .subscribeOn(Schedulers.io())
                .to(RxLife.toMain(this))
                .subscribe(new Observer<AbsBaseModel<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AbsBaseModel<Boolean> result) {
                        if (view != null) {
                            if (result.getResult().equals("success")) {
                                // The Boolean payload is not inspected here; a "success" result
                                // whose data is false still calls onSuccess, and the view must
                                // read the value itself.
                                view.onSuccess(result);
                            } else {
                                view.onFailure(result.getError());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            // Network or parsing failures reach the view as a single string built
                            // by ResponseError.handle.
                            view.onFailure(ResponseError.handle(e));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
