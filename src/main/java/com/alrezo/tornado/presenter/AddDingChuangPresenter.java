/*
 * Submits a new DingChuang record directly through MyAppService and delivers the reply to the
 * view, without a separate source class. addDingChuang builds the request Observable, subscribes
 * on the IO scheduler, and through RxLife.toMain observes on the main thread. The subscription is
 * bound to the lifecycle of the owner or view given to the constructor. A "success" result goes to
 * onSuccess. Any other result goes to onFailure with its error, and a thrown error is first turned
 * into a message by ResponseError.handle.
 */
package com.alrezo.tornado.presenter;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.rxjava.rxlife.RxLife;
import com.alrezo.tornado.contract.AbstractBaseView;
import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class AddDingChuangPresenter extends BaseLifePresenter<AbstractBaseView<AbsBaseModel<String>>> {

    /**
     * The two constructors differ only in what BaseLifePresenter binds to: an explicit
     * LifecycleOwner here, or a View below.
     */
    public AddDingChuangPresenter(LifecycleOwner lifecycleOwner, AbstractBaseView<AbsBaseModel<String>> tView) {
        super(lifecycleOwner, tView);
    }

    public AddDingChuangPresenter(View decorView, AbstractBaseView<AbsBaseModel<String>> tView) {
        super(decorView, tView);
    }

    public void addDingChuang(String keyID, String getDingChuangName, int merchantID,String typeID, String typeID2, String dingChuangInfo,
                      String shangChanGuiFan, String phone, String tel, String jiaoTong, String dingChuangImg, String cameraID){
        Observable<AbsBaseModel<String>> observable
         = MyAppService.myAppService.addDingChuang(keyID, getDingChuangName, merchantID, typeID, typeID2, dingChuangInfo, shangChanGuiFan, phone, tel, jiaoTong, dingChuangImg, cameraID);

        // subscribeOn moves the network call onto an IO thread. RxLife.toMain delivers results on
        // the main thread so the view can be touched safely, and disposes the subscription when
        // the bound lifecycle ends.
        observable.subscribeOn(Schedulers.io())
                .to(RxLife.toMain(this))
                .subscribe(new Observer<AbsBaseModel<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(AbsBaseModel<String> result) {
                        if (view != null) {
                            if (result.getResult().equals("success")) {
                                view.onSuccess(result);
                            } else {
                                view.onFailure(result.getError());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            // ResponseError.handle turns the exception into the string that
                            // onFailure expects.
                            view.onFailure(ResponseError.handle(e));
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
