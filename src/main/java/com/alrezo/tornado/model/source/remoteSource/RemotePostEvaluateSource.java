/*
 * Sends one order review to the remote service and reports the service's BaseModel reply, or the
 * converted error, through a MyBaseCallback. The request runs on the io scheduler, and the
 * callback runs on the Android main thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.BaseRemoteSource;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.sourceInterface.PostEvaluateSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemotePostEvaluateSource extends BaseRemoteSource implements PostEvaluateSource {

    /**
     * Forwards the order number, three int scores, the guest flag, the text, the image string and
     * the review type unchanged and in this order. No range check is made, so any int reaches the
     * service.
     */
    @Override
    public void postEvaluate(String orderNo, int miaoShuXiangFu, int faHuoSuDu, int fuWuTaiDu, int isGuest, String reviewContent, String reviewImg, int reviewType, MyBaseCallback<BaseModel> callback) {
        MyAppService.myAppService.evaluate(orderNo, miaoShuXiangFu, faHuoSuDu, fuWuTaiDu, isGuest, reviewContent, reviewImg, reviewType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Writes the subscription straight into the inherited mDisposable field,
                        // instead of calling setDisposable as RemotePaySource does.
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(@NonNull BaseModel baseModel) {
                        callback.onLoaded(baseModel);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // ResponseError.handle turns the Throwable into what onNotAvailable takes,
                        // and nothing is logged.
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
