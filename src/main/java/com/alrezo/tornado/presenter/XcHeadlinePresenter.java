/*
 * Loads the xcHeadline content list through the shared service and passes it to a generic view.
 * The call is subscribed on the io scheduler and delivered through RxLife.toMain, which observes
 * on the main thread and disposes the subscription when this presenter's scope ends. result and
 * error are read as public fields of the model, not through getters.
 */
package com.alrezo.tornado.presenter;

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
public class XcHeadlinePresenter extends BaseLifePresenter<AbstractBaseView<EinsteinContentListModel>> {

    /**
     * Only a LifecycleOwner constructor exists here; WeatherPresenter and YcDeviceDataPresenter
     * also accept a View.
     */
    public XcHeadlinePresenter(LifecycleOwner lifecycleOwner, AbstractBaseView<EinsteinContentListModel> view) {
        super(lifecycleOwner, view);
    }

    public void xcHeadline() {
        MyAppService.myAppService.xcHeadline()
                .subscribeOn(Schedulers.io())
                .to(RxLife.toMain(this))
                .subscribe(new Observer<EinsteinContentListModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EinsteinContentListModel xcHeadlineModel) {
                        if (null != view) {
                            // Exact, case-sensitive match against "success"; any other value sends
                            // the model's error to onFailure.
                            if (xcHeadlineModel.result.equals("success")) {
                                view.onSuccess(xcHeadlineModel);
                            } else {
                                view.onFailure(xcHeadlineModel.error);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // ResponseError.handle turns the throwable into the text given to
                        // onFailure.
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
