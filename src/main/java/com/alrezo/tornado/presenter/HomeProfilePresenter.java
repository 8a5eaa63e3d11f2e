/*
 * Fetches the home profile from the shared app service and hands it to a view typed on
 * AbsBaseModel<HomeProfileModel>. The call is subscribed on the io scheduler and passed to RxLife
 * with this presenter as the scope, so the observer runs on the main thread. When the wrapper's
 * result equals "success", the whole wrapper goes to onSuccess; otherwise its error text goes to
 * onFailure. A thrown error reaches onFailure after ResponseError.handle converts it.
 */
package com.alrezo.tornado.presenter;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.rxjava.rxlife.RxLife;
import com.alrezo.tornado.contract.AbstractBaseView;
import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.bean.HomeProfileModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class HomeProfilePresenter extends BaseLifePresenter<AbstractBaseView<AbsBaseModel<HomeProfileModel>>> {

    /**
     * Either constructor only hands its scope and view to BaseLifePresenter; choose the one that
     * matches what owns the screen.
     */
    public HomeProfilePresenter(LifecycleOwner lifecycleOwner, AbstractBaseView<AbsBaseModel<HomeProfileModel>> view) {
        super(lifecycleOwner, view);
    }

    public HomeProfilePresenter(View view, AbstractBaseView<AbsBaseModel<HomeProfileModel>> view1) {
        super(view, view1);
    }

    /**
     * The request takes no arguments, and each call starts a new subscription.
     */
    public void homeProfile() {
        MyAppService.myAppService.homeProfile()
                .subscribeOn(Schedulers.io())
                .to(RxLife.toMain(this))
                .subscribe(new Observer<AbsBaseModel<HomeProfileModel>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull AbsBaseModel<HomeProfileModel> homeProfileModelAbsBaseModel) {
                        if (view != null) {
                            // Only the exact string "success" counts as success; every other
                            // result, including a "fail" reply, takes the onFailure branch.
                            if (homeProfileModelAbsBaseModel.getResult().equals("success"))
                                view.onSuccess(homeProfileModelAbsBaseModel);
                            else
                                view.onFailure(homeProfileModelAbsBaseModel.getError());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Checked again here, because the view may be gone by the time an error
                        // arrives.
                        if(view != null)
                        view.onFailure(ResponseError.handle(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
