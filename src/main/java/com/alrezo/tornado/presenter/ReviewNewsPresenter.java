/*
 * Posts a review comment for one news item and reports the server's answer to a generic view. The
 * request runs on the IO scheduler. RxLife.toMain ties it to this presenter and delivers results
 * on the main thread. A reply with result "success" hands the whole model to onSuccess. Any other
 * reply, and any transport error, reaches onFailure as a message string.
 */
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

public class ReviewNewsPresenter extends BaseLifePresenter<AbstractBaseView<AbsBaseModel<String>>> {

    public ReviewNewsPresenter(LifecycleOwner owner, AbstractBaseView<AbsBaseModel<String>> viewIn) {
        super(owner, viewIn);
    }

    /**
     * This works like the LifecycleOwner constructor but is keyed to a root View. Both simply
     * forward to the base class, which decides how each is tracked.
     */
    public ReviewNewsPresenter(View rootView, AbstractBaseView<AbsBaseModel<String>> viewIn) {
        super(rootView, viewIn);
    }

    public void reviewNews(int newsKeyID, String comment) {
        MyAppService.myAppService.reviewNews(newsKeyID, comment).subscribeOn(Schedulers.io())
                .to(RxLife.toMain(this))
                .subscribe(new Observer<AbsBaseModel<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AbsBaseModel<String> baseModel) {
                        // The view may already be gone when the reply lands, so every callback
                        // checks it before use.
                        if (view != null) {
                            if (baseModel.getResult().equals("success")) {
                                view.onSuccess(baseModel);
                            } else {
                                view.onFailure(baseModel.getError());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            // ResponseError.handle turns the Throwable into the message passed to
                            // the view. This puts network and parsing failures on the same
                            // onFailure path as server-side rejections.
                            view.onFailure(ResponseError.handle(e));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
