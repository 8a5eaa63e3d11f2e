/*
 * Fetches address data from the remote app service in two ways. One fetches a single address by
 * numeric ID, wrapped in AbsBaseModel. The other fetches a list of addresses looked up with an
 * address string, wrapped in AbsNewBaseModel. Both requests run on the io scheduler and deliver
 * results on the Android main thread. Failures are reported through ResponseError, and each
 * request assigns its subscription to the inherited mDisposable.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.bean.AbsNewBaseModel;
import com.alrezo.tornado.model.bean.FindAddressListModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.BaseRemoteSource;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.sourceInterface.GetAddressSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class RemoteGetAddressSource extends BaseRemoteSource implements GetAddressSource {


    @Override
    public void getAddress(int addressID, final MyBaseCallback<AbsBaseModel<FindAddressListModel.ContentBeanX.ContentBean>> callback) {
        // addressID goes to the service as is. The result type nests the single-address bean
        // inside AbsBaseModel, so the callback must use the same generic type.
        MyAppService.myAppService.getAddress(addressID).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<AbsBaseModel<FindAddressListModel.ContentBeanX.ContentBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Overwrites whatever handle an earlier call stored, including one from
                // getAddressCode.
                mDisposable = d;
            }

            @Override
            public void onError(Throwable e) {
                // ResponseError.handle converts the throwable before onNotAvailable. A failed
                // request produces no onLoaded call.
                callback.onNotAvailable(ResponseError.handle(e));
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(AbsBaseModel<FindAddressListModel.ContentBeanX.ContentBean> value) {
                // The wrapper is passed on as received; no fields are read or checked here.
                callback.onLoaded(value);
            }
        });
    }

    @Override
    public void getAddressCode(String addr, final MyBaseCallback<AbsNewBaseModel<List<FindAddressListModel.ContentBeanX.ContentBean>>> callback) {
        // This form uses AbsNewBaseModel holding a List, so one response can carry zero or more
        // address beans.
        MyAppService.myAppService.getAddressCode(addr).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<AbsNewBaseModel<List<FindAddressListModel.ContentBeanX.ContentBean>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Shares the same field as getAddress; whichever request subscribes last is the
                // one held.
                mDisposable = d;
            }

            @Override
            public void onError(Throwable e) {
                callback.onNotAvailable(ResponseError.handle(e));
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(AbsNewBaseModel<List<FindAddressListModel.ContentBeanX.ContentBean>> value) {
                // An empty list still arrives here as a normal result, not through onNotAvailable.
                callback.onLoaded(value);
            }
        });
    }
}
