/*
 * Requests system information of a given type from the app's HTTP service and passes it to an
 * AbstractBaseView. The call runs on the IO scheduler and results are observed on the Android main
 * thread. There, the observer turns a "success" result into onSuccess, and other results or stream
 * errors into onFailure.
 */
package com.alrezo.tornado.presenter;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.alrezo.tornado.contract.AbstractBaseView;
import com.alrezo.tornado.model.bean.SystemInfoModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class GetTypeBySystemInfoPresenter extends BaseLifePresenter<AbstractBaseView<SystemInfoModel>> {

    /**
     * The two constructors differ only in what the base class receives as a lifecycle source: a
     * LifecycleOwner or a View.
     */
    public GetTypeBySystemInfoPresenter(LifecycleOwner lifeOwner, AbstractBaseView<SystemInfoModel> baseViewInterface) {
        super(lifeOwner, baseViewInterface);
    }

    public GetTypeBySystemInfoPresenter(View mView, AbstractBaseView<SystemInfoModel> baseViewInterface) {
        super(mView, baseViewInterface);
    }

    /**
     * 按类型获取系统信息
     *
     * @param type 系统信息类型
     */
    public void getTypeBySystemInfo(int type) {
        // This chain uses observeOn(mainThread) instead of RxLife and ignores the Disposable in
        // onSubscribe, so the subscription runs until the stream ends. The view null check alone
        // decides whether the result is shown.
        MyAppService.myAppService.getTypeBySystemInfo(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SystemInfoModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SystemInfoModel mResponse) {
                        if (view != null) {
                            if (mResponse.getResult().equals("success")) {
                                view.onSuccess(mResponse);
                            } else {
                                view.onFailure(mResponse.getError());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (view != null) {
                            // Errors from the stream arrive here instead of in onNext, and
                            // ResponseError.handle converts them for the view.
                            view.onFailure(ResponseError.handle(throwable));
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


}
