/*
 * Loads the goods system type list from the shared app service and reports it to a view that
 * accepts a GoodsSystemModel. The request is subscribed on the RxJava io scheduler and then
 * converted through RxLife with this presenter as the scope, so the observer's callbacks come back
 * on the main thread. A reply with result "success" reaches onSuccess. Any other result reaches
 * onFailure with the reply's error, and a thrown error is first turned into a message by
 * ResponseError.
 */
package com.alrezo.tornado.presenter;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.rxjava.rxlife.RxLife;
import com.alrezo.tornado.contract.AbstractBaseView;
import com.alrezo.tornado.model.bean.GoodsSystemModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class GoodsSystemTypePresenter extends BaseLifePresenter<AbstractBaseView<GoodsSystemModel>> {
    public GoodsSystemTypePresenter(LifecycleOwner lifecycleOwner, AbstractBaseView<GoodsSystemModel> view) {
        super(lifecycleOwner, view);
    }

    /**
     * Alternative for a presenter scoped to an Android View instead of a LifecycleOwner; both
     * constructors only pass their arguments to the base.
     */
    public GoodsSystemTypePresenter(View view, AbstractBaseView<GoodsSystemModel> view1) {
        super(view, view1);
    }

    /**
     * All three arguments go straight into the service call, so their filtering effect is decided
     * by the service.
     */
    public void getGoodsSystemType(String isNotTypeIDs, String parent, boolean filterEmpty) {
        MyAppService.myAppService.getGoodsSystemType(isNotTypeIDs, parent,filterEmpty)
                .subscribeOn(Schedulers.io())
                .to(RxLife.toMain(this))
                .subscribe(new Observer<GoodsSystemModel>() {
                    // The Disposable is not stored, so this presenter keeps no handle of its own
                    // for cancelling the request.
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull GoodsSystemModel stateModel) {
                        if (view != null) {
                            if (stateModel.getResult().equals("success")) {
                                view.onSuccess(stateModel);
                            } else {
                                view.onFailure(stateModel.getError());
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (view != null)
                            view.onFailure(ResponseError.handle(e));
                    }

                    // onNext has already reported the outcome, so completion needs no further
                    // action.
                    @Override
                    public void onComplete() {

                    }
                });
    }
}
