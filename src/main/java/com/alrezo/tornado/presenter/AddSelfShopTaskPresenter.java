/*
 * Holds one shared presenter that posts a task for another merchant's shop over the app service
 * and returns nothing to the caller; the only feedback is a debug toast. The network call runs on
 * the io scheduler and the observer runs on the Android main thread, so the toast calls happen on
 * the UI thread.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.utils.ResponseError;
import com.alrezo.tornado.utils.ToastUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class AddSelfShopTaskPresenter {

    public static final int TASKTYPE_CONTACT = 0;//联系TA的店铺
    public static final int TASKTYPE_ADDFRIEND = 10;//添加好友

    /**
     * The private constructor and the holder class give lazy, one-time creation: the JVM
     * initialises the holder class only on the first getInstance call, and it does so once.
     */
    private AddSelfShopTaskPresenter() {}

    private static class AddSelfShopTaskPresenterHolder {
        private static AddSelfShopTaskPresenter mAddSelfShopTaskPresenter = new AddSelfShopTaskPresenter();
    }

    public static AddSelfShopTaskPresenter getInstance() {
        return AddSelfShopTaskPresenterHolder.mAddSelfShopTaskPresenter;
    }

    public void addSelfShopTask(String beInformMerchantId, int taskType, String content) {
        MyAppService.myAppService.addSelfShopTask(beInformMerchantId, taskType, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        // Any emitted response counts as sent. Its result field is not read here,
                        // so a reply that carries an error result still shows this toast.
                        ToastUtil.showToastDebug("已发送推送至对方");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport and parsing errors end up here. ResponseError.handle turns the
                        // throwable into the text that is appended to the toast.
                        e.printStackTrace();
                        ToastUtil.showToastDebug("发送推送至对方失败:" + ResponseError.handle(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
