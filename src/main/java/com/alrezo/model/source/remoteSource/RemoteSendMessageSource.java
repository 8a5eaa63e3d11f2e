/*
 * Posts a message with its type, a user id, state, content, link, module and order details to the
 * remote API and reports the BaseModel reply to a SendMessageSourceCallback. The network work runs
 * on the io scheduler and the callback fires on the Android main thread.
 */
package com.alrezo.model.source.remoteSource;

import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.http.MyApiService;
import com.alrezo.model.http.MyRetrofit;
import com.alrezo.model.source.sourceInterface.SendMessageSource;
import com.alrezo.utils.ResponseError;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RemoteSendMessageSource implements SendMessageSource {

    @Override
    public void sendMessage(String msgType, int userID, String state, int content, String linkURL, int moduleID,
                            String moduleName, String moduleImg, String orderKeyId, String orderNo, int saleType, int tag,
                            SendMessageSourceCallback callback) {
        // The twelve arguments are passed to sendMessage in the same order; several share a type
        // (int or String), so a mismatch would compile silently. content is an int here, not text.
        MyRetrofit.getRetrofit().create(MyApiService.class).sendMessage(msgType, userID, state, content, linkURL,
                moduleID, moduleName, moduleImg, orderKeyId, orderNo, saleType, tag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        callback.onLoaded(baseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the value mapped by ResponseError.handle is the only signal
                        // the callback receives.
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
