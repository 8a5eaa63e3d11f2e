/*
 * Loads the cloud configuration through MyApiService and reports it to an AbstractBaseView. The
 * two constructors tie the presenter to either a LifecycleOwner or a View through
 * BaseLifePresenter. The request runs on the IO scheduler, and results come back on the main
 * thread through RxLife bound to this presenter. A response counts as success only when its result
 * is "success". Otherwise the model's error goes to onFailure, and transport errors pass through
 * ResponseError.handle.
 */
package com.alrezo.tornado.presenter;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.rxjava.rxlife.RxLife;
import com.alrezo.tornado.contract.AbstractBaseView;
import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.bean.CloudConfigModel;
import com.alrezo.tornado.model.http.MyApiService;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class GetCloudConfigPresenter extends BaseLifePresenter<AbstractBaseView<AbsBaseModel<CloudConfigModel>>> {

    public GetCloudConfigPresenter(LifecycleOwner owner, AbstractBaseView<AbsBaseModel<CloudConfigModel>> tView) {
        super(owner, tView);
    }

    public GetCloudConfigPresenter(View mView, AbstractBaseView<AbsBaseModel<CloudConfigModel>> tView) {
        super(mView, tView);
    }

    public void getCloudConfig() {
        // RxLife.toMain(this) delivers callbacks on the main thread and stops them once the
        // presenter's lifecycle ends.
        MyApiService.myApiService.getCloudConfig()
                .subscribeOn(Schedulers.io())
                .to(RxLife.toMain(this))
                .subscribe(new Observer<AbsBaseModel<CloudConfigModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // When the view field is null the callback does nothing, so the result is
                        // dropped.
                        if (view != null)
                            view.onFailure(ResponseError.handle(e));
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(AbsBaseModel<CloudConfigModel> cloudConfigModelAbsBaseModel) {
                        if (view != null) {
                            // Only the exact string "success" counts; any other result, such as
                            // "fail", sends getError() to onFailure.
                            if (cloudConfigModelAbsBaseModel.getResult().equals("success"))
                                view.onSuccess(cloudConfigModelAbsBaseModel);
                            else
                                view.onFailure(cloudConfigModelAbsBaseModel.getError());
                        }
                    }
                });
    }


}
