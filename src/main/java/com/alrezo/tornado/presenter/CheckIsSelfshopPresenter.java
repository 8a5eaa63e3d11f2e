/*
 * Asks the app service whether the shop with a given id is self-operated and tells the view.
 * Unlike the source-based presenters, it calls MyAppService directly. The request runs on the io
 * scheduler, and results are delivered on the Android main thread. A "success" result calls
 * checkIsSelfshopSuccess, and anything else calls checkIsSelfshopFail, each followed by a
 * showToastDebug message. Transport errors become a message through ResponseError.handle.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.CheckIsSelfshopView;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.utils.ResponseError;
import com.alrezo.tornado.utils.ToastUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class CheckIsSelfshopPresenter extends BasePresenter<CheckIsSelfshopView>{

    private CheckIsSelfshopView mCheckIsSelfshopView;

    public CheckIsSelfshopPresenter(CheckIsSelfshopView checkIsSelfshopView) {
        this.mCheckIsSelfshopView = checkIsSelfshopView;
        attachPresenter(checkIsSelfshopView);
    }

    /**
     * subscribeOn moves the network call off the caller's thread; observeOn brings onNext and
     * onError back to the main thread, where the view methods are called.
     */
    public void checkIsSelfshop(int id) {
        MyAppService.myAppService.checkIsSelfshop(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        // Detaching only clears this field, while the subscription keeps running,
                        // so this null check is what stops a late reply from reaching a detached
                        // view.
                        if (mCheckIsSelfshopView != null) {
                            if (baseModel.getResult().equals("success")) {
                                mCheckIsSelfshopView.checkIsSelfshopSuccess(baseModel);
                                // The toast follows the view call and differs per branch; a
                                // non-success result toasts the other fixed text.
                                ToastUtil.showToastDebug("自营店");
                            } else {
                                mCheckIsSelfshopView.checkIsSelfshopFail(baseModel.getError());
                                ToastUtil.showToastDebug("非自营店");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mCheckIsSelfshopView != null) {
                            // onError replaces onNext when the request itself fails;
                            // ResponseError.handle turns the Throwable into the string
                            // checkIsSelfshopFail takes.
                            mCheckIsSelfshopView.checkIsSelfshopFail(ResponseError.handle(e));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void detachPresenter() {
        mCheckIsSelfshopView = null;
    }
}
