/*
 * Publishes a seller notice by calling the editNotice service through RxJava and reports the reply
 * to an AbstractBaseView. The two constructors pass either a LifecycleOwner or a root View to
 * BaseLifePresenter; editNoticeCode subscribes on the io scheduler and uses RxLife to deliver on
 * the main thread bound to this presenter. A model whose result is "success" goes to onSuccess,
 * and any other result or an error goes to onFailure.
 */
package com.alrezo.tornado.presenter;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.rxjava.rxlife.RxLife;
import com.alrezo.tornado.contract.AbstractBaseView;
import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 卖家发布通知
 */
public class EditNoticePresenter extends BaseLifePresenter<AbstractBaseView<AbsBaseModel<String>>> {
    public EditNoticePresenter(LifecycleOwner owner, AbstractBaseView<AbsBaseModel<String>> view) {
        super(owner, view);
    }

    public EditNoticePresenter(View rootView, AbstractBaseView<AbsBaseModel<String>> view) {
        super(rootView, view);
    }

    /**
     * 卖家发布通知
     *
     * @param notice notice
     */
    public void editNoticeCode(String notice) {
        Observable<AbsBaseModel<String>> observable = MyAppService.myAppService.editNotice(notice);
        // The request runs on the io scheduler; RxLife.toMain(this) moves emissions to the main
        // thread and ties the subscription to this presenter's scope.
        observable.subscribeOn(Schedulers.io())
                .to(RxLife.toMain(this))
                .subscribe(new Observer<AbsBaseModel<String>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull AbsBaseModel<String> absBaseModel) {
                        if (view != null) {
                            if (absBaseModel.getResult().equals("success")) {
                                view.onSuccess(absBaseModel);
                            } else {
                                view.onFailure(absBaseModel.getError());
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (view != null) {
                            // ResponseError.handle converts the throwable into the failure value
                            // the view receives.
                            view.onFailure(ResponseError.handle(e));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
