/*
 * Requests one page of records for a device id and type from the app service and passes the whole
 * response model to the view. The two constructors tie the presenter either to a LifecycleOwner or
 * to an Android View. The request is subscribed on the io scheduler and passed through
 * RxLife.toMain with this presenter as its scope, which delivers the callbacks on the main thread
 * and ends them with that scope.
 */
package com.alrezo.tornado.presenter;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.rxjava.rxlife.RxLife;
import com.alrezo.tornado.contract.AbstractBaseView;
import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.bean.AiragDeviceContent;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

/**
 * 设备数据<br>
 */
public class AiragDeviceDataPresenter extends BaseLifePresenter<AbstractBaseView<AbsBaseModel<List<AiragDeviceContent>>>> {

    //region# 初始化和绑定

    public AiragDeviceDataPresenter(LifecycleOwner lifecycleOwner, AbstractBaseView<AbsBaseModel<List<AiragDeviceContent>>> airagDeviceDataView) {
        super(lifecycleOwner, airagDeviceDataView);
    }

    public AiragDeviceDataPresenter(View view, AbstractBaseView<AbsBaseModel<List<AiragDeviceContent>>> airagDeviceDataView) {
        super(view, airagDeviceDataView);
    }

    //endregion

    /**
     * 获取记录
     *
     * @param deviceId 设备id
     * @param type     类型
     * @param page     页码
     */
    public void deviceData(String deviceId, int type, int page) {
        // pageSize is not a parameter; it is read from the presenter's inherited state, so every
        // page requested through this method uses the same size.
        MyAppService.myAppService.airagData(deviceId, type, page, pageSize)
                .subscribeOn(Schedulers.io())
                .to(RxLife.toMain(this))
                .subscribe(new Observer<AbsBaseModel<List<AiragDeviceContent>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AbsBaseModel<List<AiragDeviceContent>> listAbsBaseModel) {

                        // A "success" result passes the full model, list included, to onSuccess;
                        // any other result sends its error text to onFailure.
                        if (view != null) {
                            if (listAbsBaseModel.getResult().equals("success")) {
                                view.onSuccess(listAbsBaseModel);
                            } else {
                                view.onFailure(listAbsBaseModel.getError());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parsing errors are turned into text by ResponseError.handle
                        // and reach the view through the same onFailure as a failed result.
                        if (view != null) {
                            view.onFailure(ResponseError.handle(e));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
