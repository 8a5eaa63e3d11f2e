/*
 * Asks the server whether a user's shop is self-run and reports the answer to a
 * CheckIsSelfshopView. checkIsSelfshop builds the API service, runs the request on the RxJava io
 * scheduler and delivers the reply on the Android main thread. There a "success" result goes to
 * checkIsSelfshopSuccess, and any other result or a transport error goes to checkIsSelfshopFail.
 * Every callback reads one shared view field, which detachPresenter clears so that late replies
 * are dropped.
 */
package com.alrezo.presenter;

import com.alrezo.contract.CheckIsSelfshopView;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.http.MyApiService;
import com.alrezo.model.http.MyRetrofit;
import com.alrezo.utils.ResponseError;
import com.alrezo.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CheckIsSelfshopPresenter extends BasePresenter<CheckIsSelfshopView> {
    /**
     * Callbacks read this field rather than the base class, so nulling it in detachPresenter is
     * what stops them from touching a view that is gone.
     */
    private CheckIsSelfshopView mCheckIsSelfshopView;

    public CheckIsSelfshopPresenter(CheckIsSelfshopView checkIsSelfshopView) {
        mCheckIsSelfshopView = checkIsSelfshopView;
        attachPresenter(mCheckIsSelfshopView);
    }

    public void checkIsSelfshop(int userID) {
        // A new service proxy is made from the Retrofit instance on each call, and the Disposable
        // is not kept, so nothing here cancels the request.
        MyRetrofit.getRetrofit().create(MyApiService.class)
                .checkIsSelfshop(userID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        if (mCheckIsSelfshopView != null) {
                            // Only the exact string "success" counts as self-run; any other result
                            // sends the model's error text to the fail callback.
                            if (baseModel.getResult().equals("success")) {
                                mCheckIsSelfshopView.checkIsSelfshopSuccess(baseModel);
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
                            // ResponseError.handle turns a network or parsing failure into a
                            // String, so the view gets the same fail callback it gets for a
                            // server-side refusal.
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
