/*
 * Marks system messages as read by sending the given ids string to readSystemNews on the app
 * service. The request runs on the io scheduler, and RxLife.toMain(this) delivers the reply on the
 * main thread, tied to this presenter. The view gets onSuccess with the model when the result is
 * "success"; otherwise it gets onFailure with the server error.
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

/**
 * 已读系统消息.
 */
public class ReadSystemNewsPresenter extends BaseLifePresenter<AbstractBaseView<AbsBaseModel<String>>> {

    /**
     * Lifecycle-owner form; the View overload below hands a view to BaseLifePresenter instead.
     */
    public ReadSystemNewsPresenter(LifecycleOwner owner, AbstractBaseView<AbsBaseModel<String>> tView) {
        super(owner, tView);
    }

    public ReadSystemNewsPresenter(View view, AbstractBaseView<AbsBaseModel<String>> tView) {
        super(view, tView);
    }


    /**
     * 已读系统消息
     *
     * @param ids 系统消息ID
     */
    public void readSystemNews(String ids) {
        // ids is sent unchanged as one string, and this class does no splitting or checking.
        MyAppService.myAppService.readSystemNews(ids)
                .subscribeOn(Schedulers.io())
                .to(RxLife.toMain(this))
                .subscribe(new Observer<AbsBaseModel<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AbsBaseModel<String> model) {
                        if (null != view) {
                            if (model.getResult().equals("success")) {
                                view.onSuccess(model);
                            } else {
                                view.onFailure(model.getError());
                            }
                        }
                    }

                    // Errors thrown by the request land here, and ResponseError.handle turns them
                    // into the text given to onFailure.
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
