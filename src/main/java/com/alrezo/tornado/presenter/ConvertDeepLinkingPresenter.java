/*
 * Sends a deep-link string to the app's HTTP service for conversion and delivers the resulting
 * map-based model to a generic AbstractBaseView. The request is subscribed on the IO scheduler.
 * Through RxLife.toMain bound to this presenter, it is observed on the main thread and tied to the
 * lifecycle of the owner or View given to the constructor. A reply whose result equals "success"
 * goes to onSuccess, and any other result goes to onFailure with the model's error. A thrown error
 * is turned into a message by ResponseError.handle before it reaches onFailure.
 */
package com.alrezo.tornado.presenter;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.rxjava.rxlife.RxLife;
import com.alrezo.tornado.contract.AbstractBaseView;
import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Map;

public class ConvertDeepLinkingPresenter extends BaseLifePresenter<AbstractBaseView<AbsBaseModel<Map<String, Object>>>> {

    /**
     * The two constructors bind the presenter either to a LifecycleOwner or to an Android View;
     * both simply forward to BaseLifePresenter.
     */
    public ConvertDeepLinkingPresenter(LifecycleOwner owner, AbstractBaseView<AbsBaseModel<Map<String, Object>>> view) {
        super(owner, view);
    }

    public ConvertDeepLinkingPresenter(View view, AbstractBaseView<AbsBaseModel<Map<String, Object>>> tView) {
        super(view, tView);
    }


    public void convertDeepLinking(String deepLink) {
        // The deep link is stored in the inherited who1 field before the request starts, so it is
        // available there while the request runs.
        this.who1 = deepLink;
        MyAppService.myAppService.convertDeepLinking(deepLink)
                .subscribeOn(Schedulers.io())
                .to(RxLife.toMain(this))
                .subscribe(
                        new Observer<AbsBaseModel<Map<String, Object>>>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(AbsBaseModel<Map<String, Object>> model) {

                                // The inherited view field is checked before use, so a reply that
                                // finds it null is dropped.
                                if (null != view) {
                                    if (model.getResult().equals("success")) {
                                        view.onSuccess(model);
                                    } else {
                                        view.onFailure(model.getError());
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
                        }
                );
    }


}
