/*
 * Sends a user id, key id, type and price string to the getJingPai endpoint and reports the
 * returned AdvModel through a GetJingPaiSourceCallback. The price is a String and is passed to the
 * service without being parsed here. The request is subscribed on the IO scheduler and observed on
 * the main thread. Success goes to onloaded, and errors go to onNotAvailable after
 * ResponseError.handle.
 */
package com.alrezo.model.source.remoteSource;

import com.alrezo.model.bean.GetAdvContent.AdvModel;
import com.alrezo.model.http.MyApiService;
import com.alrezo.model.http.MyRetrofit;
import com.alrezo.model.source.sourceInterface.GetJingPaiSource;
import com.alrezo.utils.ResponseError;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RemoteGetJingPaiSource implements GetJingPaiSource {


    @Override
    public void getJingPai(int loginUserID, int keyID, int type, String price, GetJingPaiSourceCallback callback) {

        // The arguments keep the caller's order: loginUserID, keyID, type, then price.
        MyRetrofit.getRetrofit().create(MyApiService.class).getJingPai(loginUserID,keyID,type,price)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AdvModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AdvModel advModel) {
                        callback.onloaded(advModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onNotAvailable(ResponseError.handle(e));

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
