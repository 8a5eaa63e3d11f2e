/*
 * Fetches the lastEmoji value from MyAppService as an RxJava stream and reports it to a generic
 * view. The two constructors take either a LifecycleOwner or an Android View as the owner and pass
 * it, along with the view, to BaseLifePresenter. homeProfile subscribes on the io scheduler and
 * converts the stream with RxLife.toMain, passing this presenter, so results are observed on the
 * main thread.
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

public class LastEmojiPresenter extends BaseLifePresenter<AbstractBaseView<AbsBaseModel<String>>> {


    public LastEmojiPresenter(LifecycleOwner owner, AbstractBaseView<AbsBaseModel<String>> view) {
        super(owner, view);
    }

    public LastEmojiPresenter(View owner, AbstractBaseView<AbsBaseModel<String>> view) {
        super(owner, view);
    }

    /**
     * Issues the lastEmoji call. The reply type AbsBaseModel<String> matches the view's type
     * parameter, so the model is handed over as is.
     */
    public void homeProfile() {
        MyAppService.myAppService.lastEmoji()
                .subscribeOn(Schedulers.io())
                .to(RxLife.toMain(this))
                .subscribe(new Observer<AbsBaseModel<String>>() {
                    // The Disposable is not stored, so this presenter has no manual handle for
                    // cancelling the call.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    // Only the exact result "success" reaches onSuccess; any other result forwards
                    // the model's error text.
                    @Override
                    public void onNext(AbsBaseModel<String> baseModel) {
                        if (view != null) {
                            if (baseModel.getResult().equals("success")) {
                                view.onSuccess(baseModel);
                            } else {
                                view.onFailure(baseModel.getError());
                            }
                        }
                    }

                    // Any stream error is turned into a message string by ResponseError.handle
                    // before it reaches onFailure.
                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.onFailure(ResponseError.handle(e));
                        }

                    }

                    // Completion carries no data, so nothing is done here.
                    @Override
                    public void onComplete() {
                    }
                });
    }
}
