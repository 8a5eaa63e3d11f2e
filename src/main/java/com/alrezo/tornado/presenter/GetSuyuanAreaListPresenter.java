/*
 * Loads area list entries for a given searchType directly from MyAppService and delivers them to
 * an AbstractBaseView. The call runs on an IO thread, and RxLife.toMain(this) brings results back
 * to the main thread, bound to this presenter. Each response is tagged with its searchType in
 * localParams before dispatch. "success" goes to onSuccess, and other results and stream errors go
 * to onFailure.
 */
package com.alrezo.tornado.presenter;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.rxjava.rxlife.RxLife;
import com.alrezo.tornado.contract.AbstractBaseView;
import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.bean.SuyuanAreaListModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class GetSuyuanAreaListPresenter extends BaseLifePresenter<AbstractBaseView<AbsBaseModel<List<SuyuanAreaListModel>>>> {

        public GetSuyuanAreaListPresenter(LifecycleOwner lifecycleOwner, AbstractBaseView<AbsBaseModel<List<SuyuanAreaListModel>>> view) {
                super(lifecycleOwner, view);
        }

        /**
         * Lets the presenter be built from an Android View instead of a LifecycleOwner; both
         * constructors hand their arguments straight to BaseLifePresenter.
         */
        public GetSuyuanAreaListPresenter(View v, AbstractBaseView<AbsBaseModel<List<SuyuanAreaListModel>>> view) {
                super(v, view);
        }

        public void getSuyuanAreaList(int searchType) {
                MyAppService.myAppService.getSuyuanAreaList(searchType)
                        .subscribeOn(Schedulers.io())
                        .to(RxLife.toMain(this))
                        .subscribe(new Observer<AbsBaseModel<List<SuyuanAreaListModel>>>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                }

                                @Override
                                public void onNext(AbsBaseModel<List<SuyuanAreaListModel>> model) {
                                        // The tag is written even when view is null or the result
                                        // fails, but only onSuccess hands the model, and with it
                                        // the tag, to the view. For example, a reply to searchType
                                        // 2 carries "searchType" = 2.
                                        model.localParams.put("searchType", searchType);
                                        if (view != null) {
                                                boolean success = model.getResult().equals("success");
                                                if (success) {
                                                        view.onSuccess(model);
                                                } else {
                                                        view.onFailure(model.getError());
                                                }
                                        }
                                }

                                @Override
                                public void onError(Throwable e) {
                                        // Stream errors carry no model, so no searchType tag
                                        // reaches the view on this path.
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
