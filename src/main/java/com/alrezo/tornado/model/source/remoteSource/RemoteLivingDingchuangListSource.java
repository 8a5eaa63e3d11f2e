/*
 * Requests the LivingDingchuang list, which takes no parameters, and delivers the LivingListModel
 * reply to the caller's callback. The call runs on the RxJava IO scheduler, and both onLoaded and
 * onNotAvailable run on the Android main thread, so the caller can update views from them.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.livinglist.LivingListModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.LivingDingchuangListSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteLivingDingchuangListSource implements LivingDingchuangListSource {

    @Override
    public void getLivingDingchuangList(LivingDingchuangListSourceCallback callback) {
        // Every call issues a fresh request and nothing is cached here, so calling twice makes two
        // requests and the callback can fire twice.
        MyAppService.myAppService.getLivingDingchuangList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<LivingListModel>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(@NonNull LivingListModel livingListModel) {
                callback.onLoaded(livingListModel);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                callback.onNotAvailable(ResponseError.handle(e));
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
