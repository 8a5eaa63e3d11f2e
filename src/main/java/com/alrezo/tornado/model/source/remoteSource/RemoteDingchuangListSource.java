/*
 * Fetches one page of the Dingchuang list for a states filter and hands the model to a
 * DingchuangListSourceCallback, with the network call on an RxJava IO thread and the callback on
 * the Android main thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.dingchuanglist.DingchuangListModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.DingchuangListSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteDingchuangListSource implements DingchuangListSource {
    @Override
    public void getDingchuangList(String states, int page, final DingchuangListSourceCallback callback) {
        // The page number is passed straight through; no range check is made here, so zero or
        // negative pages go out unchanged.
        MyAppService.myAppService.getDingchuangList(states,page).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<DingchuangListModel>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(DingchuangListModel dingchuangListModel) {
                    callback.onLoaded(dingchuangListModel);
            }

            @Override
            public void onError(Throwable e) {
                callback.onNotAvailable(ResponseError.handle(e));
            }

            // Nothing happens on completion; if the stream ends without an item, the callback is
            // not called.
            @Override
            public void onComplete() {

            }
        });
    }
}
