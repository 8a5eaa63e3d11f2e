/*
 * Fetches a user's profile by TIM user from the app's HTTP service and hands it to an
 * AbstractBaseView. The request runs on the IO scheduler. RxLife.toMain(this) delivers results on
 * the main thread and ties the subscription to the presenter's lifecycle, whose owner comes from
 * either constructor. Server replies are split by their result text, and stream errors go through
 * ResponseError.handle.
 */
package com.alrezo.tornado.presenter;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.rxjava.rxlife.RxLife;
import com.alrezo.tornado.contract.AbstractBaseView;
import com.alrezo.tornado.model.bean.UserBean;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Description:获取个人的信息
 *
 */
public class GetUserInfoByTimUserPresenter extends BaseLifePresenter<AbstractBaseView<UserBean>> {

    public GetUserInfoByTimUserPresenter(LifecycleOwner lifeOwner, AbstractBaseView<UserBean> baseViewInterface) {
        super(lifeOwner, baseViewInterface);
    }

    public GetUserInfoByTimUserPresenter(View mView, AbstractBaseView<UserBean> baseViewInterface) {
        super(mView, baseViewInterface);
    }

    /**
     * 获取个人信息
     *
     * @param timUser timUser
     */
    public void getUserInfoByTimUser(String timUser) {
        // The timUser string is passed to the service unchanged; the presenter adds no check for
        // null or empty values.
        MyAppService.myAppService.getUserInfoByTimUser(timUser)
                .subscribeOn(Schedulers.io())
                .to(RxLife.toMain(this))
                .subscribe(new Observer<UserBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(UserBean mResponse) {
                        if (view != null) {
                            // Only the exact text "success" counts as success; "fail" or an empty
                            // string both reach onFailure with getError().
                            if (mResponse.getResult().equals("success")) {
                                view.onSuccess(mResponse);
                            } else {
                                view.onFailure(mResponse.getError());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Reached only when the stream fails; with a null view the error is
                        // dropped.
                        if (view != null) {
                            view.onFailure(ResponseError.handle(throwable));
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


}
