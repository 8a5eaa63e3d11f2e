/*
 * Sends an ad edit for a seller through MyAppService and reports the BaseModel reply to an
 * EditAndModADSourceCallback, with the request on the RxJava IO scheduler and the result on the
 * Android main thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.EditAndModADSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteEditAndModADSource implements EditAndModADSource {
    @Override
    public void editAndModAD(int sellerID, int advStateorID, String picUrl, String keyID, String URL, final EditAndModADSourceCallback callback) {
        // Arguments keep their order, including the mixed int and String IDs, and nothing here
        // checks that picUrl or URL is non-empty.
        MyAppService.myAppService.editAndModAD(sellerID, advStateorID, picUrl, keyID, URL).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseModel>() {
            // The Disposable is not stored, so this class holds no handle to the running request.
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(Throwable e) {
                callback.onNotAvailable(ResponseError.handle(e));
            }

            @Override
            public void onNext(BaseModel baseModel) {
                callback.onLoaded(baseModel);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
