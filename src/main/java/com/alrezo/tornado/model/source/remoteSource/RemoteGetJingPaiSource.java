/*
 * Submits a JingPai request built from an advertisement id, a spec id and two price values, and
 * reports the returned AdvModel through a GetJingPaiSourceCallback. It does not extend
 * BaseRemoteSource and keeps no subscription handle.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.GetAdvContent.AdvModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.GetJingPaiSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteGetJingPaiSource implements GetJingPaiSource {
    @Override
    public void getJingPai(int AdvID, int AdvSpecID, int NewPrice, String QuotedPrice, final GetJingPaiSourceCallback callback) {
        // NewPrice is an int while QuotedPrice is a String, and both are forwarded as given
        // without parsing.
        MyAppService.myAppService.getJingPai(AdvID, AdvSpecID, NewPrice, QuotedPrice).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<AdvModel>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(Throwable e) {
                // Failures go through ResponseError.handle before reaching the callback.
                callback.onNotAvailable(ResponseError.handle(e));
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(AdvModel advModel) {
                // Success is reported through the callback's lower-case onloaded method, not the
                // onLoaded of MyBaseCallback.
                callback.onloaded(advModel);
            }
        });
    }
}
