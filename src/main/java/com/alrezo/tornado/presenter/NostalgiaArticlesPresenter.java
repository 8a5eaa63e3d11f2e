/*
 * Fetches a page of nostalgia articles for a merchant from MyAppService and reports the response
 * to a generic AbstractBaseView. The request runs on the io scheduler. Through RxLife.toMain, the
 * result is delivered on the main thread and bound to this presenter's scope. Any result text
 * other than "success" goes to onFailure with the server error. Transport errors are turned into a
 * message by ResponseError.handle.
 */
package com.alrezo.tornado.presenter;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.rxjava.rxlife.RxLife;
import com.alrezo.tornado.contract.AbstractBaseView;
import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.bean.SuyuanSecondFloorModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class NostalgiaArticlesPresenter extends BaseLifePresenter<AbstractBaseView<AbsBaseModel<SuyuanSecondFloorModel>>> {
    /**
     * Two constructors let the presenter be scoped either by a LifecycleOwner or by an Android
     * View. Both pass the view on to the base class.
     */
    public NostalgiaArticlesPresenter(LifecycleOwner lifecycleOwner, AbstractBaseView<AbsBaseModel<SuyuanSecondFloorModel>> view) {
        super(lifecycleOwner, view);
    }

    public NostalgiaArticlesPresenter(View view, AbstractBaseView<AbsBaseModel<SuyuanSecondFloorModel>> view1) {
        super(view, view1);
    }

    public void nostalgiaArticles(int merchantID, int keyID) {
        // pageSize and page are inherited fields, not parameters, so the page requested is
        // whatever they hold at call time.
        MyAppService.myAppService.nostalgiaArticles(merchantID, keyID, pageSize, page).subscribeOn(Schedulers.io())
                .to(RxLife.toMain(this))
                .subscribe(new Observer<AbsBaseModel<SuyuanSecondFloorModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AbsBaseModel<SuyuanSecondFloorModel> absBaseModel) {
                        if (view != null) {
                            if (absBaseModel.getResult().equals("success")) {
                                view.onSuccess(absBaseModel);
                            } else {
                                view.onFailure(absBaseModel.getError());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.onFailure(ResponseError.handle(e));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
