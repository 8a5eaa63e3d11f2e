/*
 * Asks the app service for the online list of live streams matching the given stream names and
 * type, and reports the parsed response to a generic AbstractBaseView. The request is subscribed
 * on the IO scheduler and routed through RxLife.toMain with this presenter as scope, so the
 * observer runs on the main thread and the subscription follows the presenter's lifecycle. A
 * response whose result is "success" goes to onSuccess; any other result, or a stream error, goes
 * to onFailure.
 */
package com.alrezo.tornado.presenter;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.rxjava.rxlife.RxLife;
import com.alrezo.tornado.contract.AbstractBaseView;
import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.bean.DingchuangDetail.DingchuangDetailContentModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class GetDescribeLiveStreamOnlineListPresenter extends BaseLifePresenter<AbstractBaseView<AbsBaseModel<List<DingchuangDetailContentModel>>>> {
    /**
     * The two constructors let the base class take its lifecycle either from a LifecycleOwner or
     * from an Android View.
     */
    public GetDescribeLiveStreamOnlineListPresenter(LifecycleOwner lifecycleOwner, AbstractBaseView<AbsBaseModel<List<DingchuangDetailContentModel>>> view) {
        super(lifecycleOwner, view);
    }

    public GetDescribeLiveStreamOnlineListPresenter(View view, AbstractBaseView<AbsBaseModel<List<DingchuangDetailContentModel>>> view1) {
        super(view, view1);
    }

    public void getDescribeLiveStreamOnlineList(String streamNames,int type){
        MyAppService.myAppService.getDescribeLiveStreamOnlineList(streamNames,type).subscribeOn(Schedulers.io())
                .to(RxLife.toMain(this))
                .subscribe(new Observer<AbsBaseModel<List<DingchuangDetailContentModel>>>() {
                    // The Disposable is not kept here; disposal is left to RxLife.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AbsBaseModel<List<DingchuangDetailContentModel>> absNewBaseModel) {
                        // A null view means the response has nowhere to go and is dropped.
                        if (view != null){
                            if (absNewBaseModel.getResult().equals("success")){
                                view.onSuccess(absNewBaseModel);
                            } else {
                                view.onFailure(absNewBaseModel.getError());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null){
                            // Throwables are turned into a message by ResponseError.handle, then
                            // reach the same onFailure as server-reported errors.
                            view.onFailure(ResponseError.handle(e));
                        }
                    }

                    // Nothing to do on completion, because each response was already handled in
                    // onNext.
                    @Override
                    public void onComplete() {

                    }
                });
    }
}
