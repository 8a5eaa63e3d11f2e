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
 * Lifecycle-bound presenter that follows or unfollows a room; it can be tied to a LifecycleOwner
 * or to a View.
 */
public class FollowSuyuanRoomPresenter extends BaseLifePresenter<AbstractBaseView<AbsBaseModel<String>>> {

    public FollowSuyuanRoomPresenter(LifecycleOwner owner, AbstractBaseView<AbsBaseModel<String>> tView) {
        super(owner, tView);
    }

    public FollowSuyuanRoomPresenter(View container, AbstractBaseView<AbsBaseModel<String>> tView) {
        super(container, tView);
    }

    /**
     * delFlag is passed through as-is and picks between follow and unfollow on the server side.
     */
    public void followSuyuanRoom(int dingChuangID, int delFlag) {
        MyAppService.myAppService
                .followSuyuanRoom(dingChuangID, delFlag)
                .subscribeOn(Schedulers.io())
                .to(RxLife.toMain(this))
                .subscribe(new Observer<AbsBaseModel<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AbsBaseModel<String> model) {
                        // Still checked in case the view was detached before the disposal took
                        // effect.
                        if (view == null) return;
                        if (model.getResult().equals("success")) {
                            view.onSuccess(model);
                        } else {
                            view.onFailure(model.getError());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null) return;
                        view.onFailure(ResponseError.handle(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
