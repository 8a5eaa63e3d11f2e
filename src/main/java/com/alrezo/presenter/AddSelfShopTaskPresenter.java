/*
 * Runs a self-shop check on a merchant and, only when that check succeeds, posts a task for the
 * merchant through the addSelfShopTask API call. The request runs on an io scheduler, and its
 * reply is handled on the main thread. One shared instance keeps hadIdsList across calls so
 * contact tasks are not repeated.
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

import java.util.ArrayList;
import java.util.List;

public class AddSelfShopTaskPresenter {
    private CheckIsSelfshopPresenter mCheckIsSelfshopPresenter;
    /**
     * Holds merchant IDs that either got a task reply or failed the self-shop check. Entries are
     * only ever added, and only contact tasks consult the list.
     */
    private List<Integer> hadIdsList = new ArrayList<>();
    //    TaskTypeID（任务类型）。0是联系店铺 10是添加好友
    public static final int TASKTYPE_CONTACT = 0;
    public static final int TASKTYPE_ADDFRIEND = 10;

    private AddSelfShopTaskPresenter() {
    }

    /**
     * The holder class is loaded on first use, so the single instance is created then, and Java
     * class initialization runs that creation once.
     */
    public static AddSelfShopTaskPresenter getInstance() {
        return AddSelfShopTaskPresenterHolder.mAddSelfShopTaskPresenter;
    }

    public void addSelfShopTask(final int taskUserId, final int beInformMerchantId, final int taskType, final String content) {
        // Only TASKTYPE_CONTACT is deduplicated: an add-friend task for a listed merchant still
        // goes through the check and the request again.
        if (taskType == TASKTYPE_CONTACT && hadIdsList.contains(beInformMerchantId)) {
            return;
        }
        mCheckIsSelfshopPresenter = new CheckIsSelfshopPresenter(new CheckIsSelfshopView() {
            @Override
            public void checkIsSelfshopSuccess(BaseModel bean) {
                MyRetrofit.getRetrofit()
                        .create(MyApiService.class)
                        .addSelfShopTask(taskUserId, beInformMerchantId, taskType, content)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<BaseModel>() {
                            @Override
                            public void onComplete() {
                            }

                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onError(Throwable e) {
                                ToastUtil.showToastDebug("发送推送至对方失败:" + ResponseError.handle(e));
                            }

                            @Override
                            public void onNext(BaseModel baseModel) {
                                // The ID is recorded when the reply arrives, not when the request
                                // is sent. A request that ends in onError leaves it unrecorded, so
                                // a later contact task for that merchant is tried again.
                                hadIdsList.add(beInformMerchantId);
                                ToastUtil.showToastDebug("已发送推送至对方");
                            }
                        });

            }

            @Override
            public void checkIsSelfshopFail(String error) {
                // A failed check also records the ID, so later contact tasks for that merchant
                // skip both the check and the request.
                hadIdsList.add(beInformMerchantId);
            }
        });
        mCheckIsSelfshopPresenter.checkIsSelfshop(beInformMerchantId);

    }

    private static class AddSelfShopTaskPresenterHolder {
        private static AddSelfShopTaskPresenter mAddSelfShopTaskPresenter = new AddSelfShopTaskPresenter();
    }
}
