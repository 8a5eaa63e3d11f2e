/*
 * Fetches the city list from the app service and hands the wrapped CityListModel to a generic
 * view. The request runs on the io scheduler. RxLife.toMain(this) delivers on the main thread and
 * binds the subscription to the lifecycle given at construction, either a LifecycleOwner or a
 * View. A "success" result goes to onSuccess, and anything else goes to onFailure.
 */
package com.alrezo.tornado.presenter;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.rxjava.rxlife.RxLife;
import com.alrezo.tornado.contract.AbstractBaseView;
import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.bean.CityListModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class CityListPresenter extends BaseLifePresenter<AbstractBaseView<AbsBaseModel<CityListModel>>> {

    /**
     * Use this constructor with an activity or fragment as the lifecycle owner.
     */
    public CityListPresenter(LifecycleOwner owner, AbstractBaseView<AbsBaseModel<CityListModel>> tView) {
        super(owner, tView);
    }

    /**
     * Use this constructor when only a View is available to scope the request.
     */
    public CityListPresenter(View view, AbstractBaseView<AbsBaseModel<CityListModel>> tView) {
        super(view, tView);
    }


    /**
     * The call takes no parameters, so each invocation fetches the full list again; nothing is
     * cached here.
     */
    public void getCityList() {
        MyAppService.myAppService.getCityList()
                .subscribeOn(Schedulers.io())
                .to(RxLife.toMain(this))
                .subscribe(new Observer<AbsBaseModel<CityListModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AbsBaseModel<CityListModel> result) {
                        if (view != null) {
                            if (result.getResult().equals("success")) {
                                // The CityListModel is passed inside the whole result without
                                // being read, so an empty list with a "success" result still calls
                                // onSuccess.
                                view.onSuccess(result);
                            } else {
                                view.onFailure(result.getError());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            // Transport failures reach onFailure as the message from
                            // ResponseError.handle, the same method used for a non-success result.
                            view.onFailure(ResponseError.handle(e));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
