/*
 * Loads one news item's details for a user from MyAppService.myAppService and reports them to an
 * AbstractBaseView of NewsDetailModel. The call runs on the io scheduler. RxLife.toMain, given
 * this presenter as its scope, moves delivery to the main thread and binds the subscription to
 * that scope. A "success" result goes to onSuccess, any other result goes to onFailure with its
 * error, and a thrown error goes to onFailure through ResponseError.handle.
 */
package com.alrezo.tornado.presenter;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.rxjava.rxlife.RxLife;
import com.alrezo.tornado.contract.AbstractBaseView;
import com.alrezo.tornado.model.bean.NewsDetailModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class GetNewsDetailsPresenter extends BaseLifePresenter<AbstractBaseView<NewsDetailModel>> {

    public GetNewsDetailsPresenter(LifecycleOwner lifecycleOwner, AbstractBaseView<NewsDetailModel> tView) {
        super(lifecycleOwner, tView);
    }

    public GetNewsDetailsPresenter(View v, AbstractBaseView<NewsDetailModel> tView) {
        super(v, tView);
    }

    public void getNewsDetails(int keyID, int userId) {
        // to(RxLife.toMain(this)) is used instead of observeOn so that the subscription ends with
        // this presenter's scope and callbacks stop once it is torn down. The null check on view
        // still covers a view that is gone before then.
        MyAppService.myAppService.getNewsDetails(keyID, userId).subscribeOn(Schedulers.io())
                .to(RxLife.toMain(this))
                .subscribe(new Observer<NewsDetailModel>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull NewsDetailModel userResumeModel) {
                        if (view != null) {
                            // Only an exact, case-sensitive "success" counts; otherwise the
                            // server's error text is forwarded.
                            if (userResumeModel.getResult().equals("success")) {
                                view.onSuccess(userResumeModel);
                            } else {
                                view.onFailure(userResumeModel.getError());
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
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
