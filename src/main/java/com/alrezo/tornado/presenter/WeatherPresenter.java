/*
 * Requests weather data for a district through the shared service and delivers the model to a
 * generic view. The request is subscribed on the io scheduler. RxLife.toMain moves the callbacks
 * to the Android main thread, binds the subscription to this presenter as its scope and disposes
 * it when that scope ends. A result of exactly "success" goes to onSuccess, and any other result
 * goes to onFailure with the model's error. Stream errors are turned into a message by
 * ResponseError.handle.
 */
package com.alrezo.tornado.presenter;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.rxjava.rxlife.RxLife;
import com.alrezo.tornado.contract.AbstractBaseView;
import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.bean.BaiduWeather;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 百度天气预报
 *
 */
public class WeatherPresenter extends BaseLifePresenter<AbstractBaseView<AbsBaseModel<BaiduWeather>>> {
    /**
     * Gives the base class a LifecycleOwner to bind the request's lifetime to.
     */
    public WeatherPresenter(LifecycleOwner lifecycleOwner, AbstractBaseView<AbsBaseModel<BaiduWeather>> tView) {
        super(lifecycleOwner, tView);
    }

    /**
     * Gives the base class an Android View instead of a LifecycleOwner.
     */
    public WeatherPresenter(View view, AbstractBaseView<AbsBaseModel<BaiduWeather>> tView) {
        super(view, tView);
    }

    //百度天气api
    public void weatherInfo(String districtId, String data_type) {
        MyAppService.myAppService.weatherInfo(districtId, data_type)
        .subscribeOn(Schedulers.io())
        .to(RxLife.toMain(this))
        .subscribe(new Observer<AbsBaseModel<BaiduWeather>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(AbsBaseModel<BaiduWeather> baiduWeathers) {
                if (null != view) {
                    if (baiduWeathers.getResult().equals("success")) {
                        view.onSuccess(baiduWeathers);
                    } else {
                        view.onFailure(baiduWeathers.getError());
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
