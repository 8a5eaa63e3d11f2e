/*
 * Fetches a page of second-floor content for a commodity from the app's HTTP service and delivers
 * it to an AbstractBaseView. The request runs on the IO scheduler, and RxLife.toMain(this) brings
 * results back to the main thread, tied to the presenter's lifecycle. That lifecycle comes from
 * either a LifecycleOwner or a View, depending on the constructor used. Both getTwoFloor overloads
 * share one observer body and differ only in where pageSize and page come from.
 */
package com.alrezo.tornado.presenter;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.rxjava.rxlife.RxLife;
import com.alrezo.tornado.contract.AbstractBaseView;
import com.alrezo.tornado.model.bean.EinsteinContentListModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

@Deprecated
public class GetTwoFloorPresenter extends BaseLifePresenter<AbstractBaseView<EinsteinContentListModel>> {

    public GetTwoFloorPresenter(LifecycleOwner lifeOwner, AbstractBaseView<EinsteinContentListModel> baseViewInterface) {
        super(lifeOwner, baseViewInterface);
    }

    public GetTwoFloorPresenter(View mView, AbstractBaseView<EinsteinContentListModel> baseViewInterface) {
        super(mView, baseViewInterface);
    }

    /**
     * Uses the inherited pageSize and page fields, so the page requested depends on those fields'
     * values at call time.
     */
    public void getTwoFloor(int commodityKeyID) {
        // subscribeOn(io) keeps the network call off the main thread; RxLife.toMain(this) then
        // switches to the main thread and ends the subscription with the presenter's lifecycle.
        MyAppService.myAppService.getTwoFloor(commodityKeyID, pageSize, page)
                .subscribeOn(Schedulers.io())
                .to(RxLife.toMain(this))
                .subscribe(new Observer<EinsteinContentListModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(EinsteinContentListModel mResponse) {
                        if (view != null) {
                            // result and error are read as fields here; any value other than
                            // "success" passes error to onFailure.
                            if (mResponse.result.equals("success")) {
                                view.onSuccess(mResponse);
                            } else {
                                view.onFailure(mResponse.error);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (view != null) {
                            // ResponseError.handle converts the throwable into the argument that
                            // onFailure takes.
                            view.onFailure(ResponseError.handle(throwable));
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * The parameters shadow the inherited fields, so getTwoFloor(7, 20, 2) sends 20 and 2 to the
     * service as pageSize and page, whatever the fields hold.
     */
    public void getTwoFloor(int commodityKeyID, int pageSize, int page) {
        MyAppService.myAppService.getTwoFloor(commodityKeyID, pageSize, page)
                .subscribeOn(Schedulers.io())
                .to(RxLife.toMain(this))
                .subscribe(new Observer<EinsteinContentListModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(EinsteinContentListModel mResponse) {
                        if (view != null) {
                            if (mResponse.result.equals("success")) {
                                view.onSuccess(mResponse);
                            } else {
                                view.onFailure(mResponse.error);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (view != null) {
                            view.onFailure(ResponseError.handle(throwable));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
