/*
 * Requests data for one device, identified by productKey and deviceSn, through the shared service
 * and delivers the model to a generic view. The call is subscribed on the io scheduler and passed
 * through RxLife.toMain. That switches callbacks to the Android main thread and disposes the
 * subscription when this presenter's scope ends. A result of exactly "success" goes to onSuccess.
 * Other results, and stream errors converted by ResponseError.handle, go to onFailure.
 */
package com.alrezo.tornado.presenter;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.rxjava.rxlife.RxLife;
import com.alrezo.tornado.contract.AbstractBaseView;
import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.bean.YcDeviceData;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class YcDeviceDataPresenter extends BaseLifePresenter<AbstractBaseView<AbsBaseModel<YcDeviceData>>> {
    public YcDeviceDataPresenter(LifecycleOwner lifecycleOwner, AbstractBaseView<AbsBaseModel<YcDeviceData>> view) {
        super(lifecycleOwner, view);
    }

    /**
     * Here view is an Android View for the base class and view1 is the result view. Inside
     * deviceData's callbacks, view means the inherited field, not this parameter.
     */
    public YcDeviceDataPresenter(View view, AbstractBaseView<AbsBaseModel<YcDeviceData>> view1) {
        super(view, view1);
    }

    public void deviceData(String productKey, String deviceSn) {
        // productKey and deviceSn are forwarded unchanged as request parameters.
        MyAppService.myAppService.ycDevice(productKey, deviceSn)
                .subscribeOn(Schedulers.io())
                .to(RxLife.toMain(this))
                .subscribe(new Observer<AbsBaseModel<YcDeviceData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AbsBaseModel<YcDeviceData> ycDeviceDataAbsBaseModel) {
                        // The inherited view is checked because it may be null when the reply is
                        // delivered.
                        if (null != view) {
                            if (ycDeviceDataAbsBaseModel.getResult().equals("success")) {
                                view.onSuccess(ycDeviceDataAbsBaseModel);
                            } else {
                                view.onFailure(ycDeviceDataAbsBaseModel.getError());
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
