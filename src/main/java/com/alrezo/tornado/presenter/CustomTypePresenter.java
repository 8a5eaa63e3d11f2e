/*
 * Requests the custom goods types under a parent ID from the app's HTTP service and delivers the
 * GoodsCustomModel to a generic AbstractBaseView. The call runs on the IO scheduler. Through
 * RxLife.toMain with this presenter, it is observed on the main thread and tied to the lifecycle
 * of the owner or View passed to the constructor. A model with result "success" goes to onSuccess,
 * and any other result goes to onFailure with its error. A stream error is converted by
 * ResponseError.handle into a message for onFailure.
 */
package com.alrezo.tornado.presenter;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.rxjava.rxlife.RxLife;
import com.alrezo.tornado.contract.AbstractBaseView;
import com.alrezo.tornado.model.bean.GoodsCustomModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class CustomTypePresenter extends BaseLifePresenter<AbstractBaseView<GoodsCustomModel>> {

    public CustomTypePresenter(LifecycleOwner owner, AbstractBaseView<GoodsCustomModel> view) {
        super(owner, view);
    }

    public CustomTypePresenter(View vieww, AbstractBaseView<GoodsCustomModel> view) {
        super(vieww, view);
    }

    /**
     * ParentID is sent as a string exactly as given.
     */
    public void getCustomType(String ParentID) {
        MyAppService.myAppService.getCustomType(ParentID).subscribeOn(Schedulers.io())
                .to(RxLife.toMain(this))
                .subscribe(new Observer<GoodsCustomModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GoodsCustomModel mGoodsCustomModel) {
                        // The view field inherited from BaseLifePresenter is checked before use,
                        // so a reply that finds it null is dropped.
                        if (null != view) {
                            if (mGoodsCustomModel.getResult().equals("success")) {
                                view.onSuccess(mGoodsCustomModel);
                            } else {
                                view.onFailure(mGoodsCustomModel.getError());
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (null != view) {
                            view.onFailure(ResponseError.handle(e));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
