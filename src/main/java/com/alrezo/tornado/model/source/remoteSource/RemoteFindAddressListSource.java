/*
 * Looks up a list of addresses matching a keyword and passes the FindAddressListModel to a
 * MyBaseCallback. The request runs on an RxJava IO thread, the result is observed on the Android
 * main thread, and the subscription handle is stored in the mDisposable field from
 * BaseRemoteSource.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.FindAddressListModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.BaseRemoteSource;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.sourceInterface.FindAddressListSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteFindAddressListSource extends BaseRemoteSource implements FindAddressListSource {

    //    获取关收货地址列表
    @Override
    public void findAddressList(String keyword, final MyBaseCallback<FindAddressListModel> callback) {
        // The keyword is sent as given; nothing here rejects null or empty keywords.
        MyAppService.myAppService.findAddressList(keyword).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<FindAddressListModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Each call overwrites this field, so after two overlapping searches only the
                // later one's handle is held.
                mDisposable = d;
            }

            @Override
            public void onError(Throwable e) {
                callback.onNotAvailable(ResponseError.handle(e));
            }

            @Override
            public void onNext(FindAddressListModel findAddressListModel) {
                callback.onLoaded(findAddressListModel);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
