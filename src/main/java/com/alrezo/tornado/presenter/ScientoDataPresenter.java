/*
 * Fetches the device list for a company and an area through the shared MyAppService and reports it
 * to a generic view. The request runs on the io scheduler. RxLife.toMain delivers its events on
 * the main thread and binds the subscription to this presenter's lifecycle, so view callbacks run
 * on the UI thread. A "success" result passes the whole AbsBaseModel to onSuccess. Any other
 * result, or a throwable raised by the stream, reaches onFailure as a message.
 */
package com.alrezo.tornado.presenter;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.rxjava.rxlife.RxLife;
import com.alrezo.tornado.contract.AbstractBaseView;
import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.bean.AreaDevice;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class ScientoDataPresenter extends BaseLifePresenter<AbstractBaseView<AbsBaseModel<List<AreaDevice>>>> {


    /**
     * Takes its lifecycle from a LifecycleOwner.
     */
    public ScientoDataPresenter(LifecycleOwner host, AbstractBaseView<AbsBaseModel<List<AreaDevice>>> tView) {
        super(host, tView);
    }

    /**
     * Alternative for callers that hold a root View rather than a LifecycleOwner. Each constructor
     * forwards to the matching base constructor.
     */
    public ScientoDataPresenter(View rootView, AbstractBaseView<AbsBaseModel<List<AreaDevice>>> tView) {
        super(rootView, tView);
    }

    public void getAreaDevices(String companyId,String areaId) {

        MyAppService.myAppService.getAreaDevices(companyId,areaId)
                .subscribeOn(Schedulers.io())
                .to(RxLife.toMain(this))
                .subscribe(new Observer<AbsBaseModel<List<AreaDevice>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AbsBaseModel<List<AreaDevice>> areaDeviceListAbsBaseModel) {
                        if (null != view) {
                            if (areaDeviceListAbsBaseModel.getResult().equals("success")) {
                                view.onSuccess(areaDeviceListAbsBaseModel);
                            } else {
                                view.onFailure(areaDeviceListAbsBaseModel.getError());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (null != view) {
                            // A throwable is not given to the view as is. ResponseError.handle
                            // turns it into the value onFailure takes.
                            view.onFailure(ResponseError.handle(e));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
