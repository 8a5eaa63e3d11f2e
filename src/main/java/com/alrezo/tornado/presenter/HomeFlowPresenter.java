/*
 * Loads the home page flow, a list of HomeFlowModel items wrapped in an AbsBaseModel, from the
 * shared app service and passes it to the view. The request is subscribed on the io scheduler and
 * converted through RxLife with this presenter as the scope, so the callbacks run on the main
 * thread. The wrapper's result decides the route. "success" delivers the whole wrapper to
 * onSuccess, and anything else sends its error to onFailure. A thrown error is turned into a
 * message by ResponseError.handle before reaching onFailure.
 */
package com.alrezo.tornado.presenter;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.rxjava.rxlife.RxLife;
import com.alrezo.tornado.contract.AbstractBaseView;
import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.bean.v2.home.HomeFlowModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

/**
 * The view is typed on the full wrapper rather than the bare list, so it reads the items and the
 * status from the same model.
 */
public class HomeFlowPresenter extends BaseLifePresenter<AbstractBaseView<AbsBaseModel<List<HomeFlowModel>>>> {

    public HomeFlowPresenter(LifecycleOwner lifecycleOwner, AbstractBaseView<AbsBaseModel<List<HomeFlowModel>>> view) {
        super(lifecycleOwner, view);
    }

    /**
     * Same as the LifecycleOwner constructor, but scoped to an Android View.
     */
    public HomeFlowPresenter(View view, AbstractBaseView<AbsBaseModel<List<HomeFlowModel>>> view1) {
        super(view, view1);
    }

    public void getHomeFlow() {
        MyAppService.myAppService.getHomeFlow()
                .subscribeOn(Schedulers.io())
                .to(RxLife.toMain(this))
                .subscribe(new Observer<AbsBaseModel<List<HomeFlowModel>>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull AbsBaseModel<List<HomeFlowModel>> listAbsBaseModel) {
                        // With no view attached, the reply is dropped.
                        if (view != null) {
                            if (listAbsBaseModel.getResult().equals("success")) {
                                view.onSuccess(listAbsBaseModel);
                            } else {
                                view.onFailure(listAbsBaseModel.getError());
                            }
                        }
                    }

                    // Errors raised by the chain arrive here rather than in onNext, so the view
                    // gets a handled message instead of the raw exception.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (view != null)
                            view.onFailure(ResponseError.handle(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
