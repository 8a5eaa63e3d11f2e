/*
 * Fetches the group-buy model for one key id and passes it to a MyBaseCallback. The network call
 * runs on the IO scheduler, and results are observed on the Android main thread. The method
 * returns at once, and both callback methods fire later on the main thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.GroupInfoModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.sourceInterface.GetGroupBuyInfoSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteGetGroupBuyInfoSource implements GetGroupBuyInfoSource {
    @Override
    public void getGroupBuyInfo(int keyID, final MyBaseCallback<GroupInfoModel> callback) {
        MyAppService.myAppService.getGroupBuyInfo(keyID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GroupInfoModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GroupInfoModel baseModel) {
                        // Each emitted model is handed to onLoaded as is, with no checks in this
                        // method.
                        callback.onLoaded(baseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The Throwable is mapped by ResponseError.handle before the callback
                        // receives it.
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
