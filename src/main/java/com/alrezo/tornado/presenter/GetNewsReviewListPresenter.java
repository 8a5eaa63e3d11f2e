/*
 * Fetches one page of reviews for keyID from MyAppService.myAppService and delivers the
 * BaseListBean to an AbstractBaseView. The request runs on the io scheduler, and RxLife.toMain
 * moves delivery to the main thread and ties it to this presenter's scope. The reply's result and
 * error are read as public fields of BaseListBean rather than through getters.
 */
package com.alrezo.tornado.presenter;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.rxjava.rxlife.RxLife;
import com.alrezo.tornado.contract.AbstractBaseView;
import com.alrezo.tornado.model.bean.BaseListBean;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class GetNewsReviewListPresenter extends BaseLifePresenter<AbstractBaseView<BaseListBean>> {

    public GetNewsReviewListPresenter(LifecycleOwner lifecycleOwner, AbstractBaseView<BaseListBean> tView) {
        super(lifecycleOwner, tView);
    }

    public GetNewsReviewListPresenter(View v, AbstractBaseView<BaseListBean> tView) {
        super(v, tView);
    }

    /**
     * Each call fetches page p on its own. The presenter keeps no page counter, so the caller must
     * track which page a reply belongs to.
     */
    public void getNewsReviewList(int keyID, int p){
        MyAppService.myAppService.getNewsReviewList(keyID,p).subscribeOn(Schedulers.io())
                .to(RxLife.toMain(this))
                .subscribe(new Observer<BaseListBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull BaseListBean baseListBean) {
                        if (view != null) {
                            // An exact "success" passes the whole bean on; any other result sends
                            // the bean's error field to onFailure.
                            if (baseListBean.result.equals("success")) {
                                view.onSuccess(baseListBean);
                            } else {
                                view.onFailure(baseListBean.error);
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (view != null) {
                            // Network and conversion failures surface here and are mapped to a
                            // message by ResponseError.handle.
                            view.onFailure(ResponseError.handle(e));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
