/*
 * Fetches one page of DingchuangListModel results through the static MyAppService instance and
 * passes it to the caller's callback. The request is subscribed on the RxJava IO scheduler and
 * observed on the Android main thread, so the callback runs on the UI thread. The method returns
 * at once and the callback fires later.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.dingchuanglist.DingchuangListModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.AllDingchuangListSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteAllDingchuangListSource implements AllDingchuangListSource {
    @Override
    public void getAllDingchuangList(String isHaveSee, String codes, String typeID2s,
                                     String keyword, String order, String sort, int page, int isSecondFloor,
                                     AllDingchuangListSourceCallback callback) {
        // The eight filter, sort and paging arguments are forwarded exactly as received, with no
        // defaults or checks, so page and isSecondFloor must already hold values the service
        // accepts.
        MyAppService.myAppService.getAllDingchuangList(isHaveSee, codes, typeID2s, keyword, order, sort, page, isSecondFloor).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<DingchuangListModel>() {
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

            // Nothing runs on completion, so a stream that completes without emitting would leave
            // the callback uncalled.
            @Override
            public void onComplete() {

            }
        });
    }
}
