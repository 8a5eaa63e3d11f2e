/*
 * Asks the shared MyAppService client for the default shipping address, taking no arguments, and
 * gets back an AbsBaseModel around one FindAddressListModel address entry. The request runs on the
 * io scheduler. Its result, or its failure after ResponseError.handle, reaches the callback on the
 * Android main thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.bean.FindAddressListModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.ShoppingDefaultAddressSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 描述：远程数据管理的工具类
 * <p>
 */

public class RemoteShoppingDefaultAddressSource implements ShoppingDefaultAddressSource {
    public RemoteShoppingDefaultAddressSource() {
    }

    @Override
    public void getShoppingDefaultAddress(final ShoppingDefaultAddressSourceCallback callback) {
        // The callback must be non-null. It is dereferenced only when a result or error arrives,
        // so a null fails later on the main thread rather than here.
        MyAppService.myAppService.getShoppingDefaultAddress().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AbsBaseModel<FindAddressListModel.ContentBeanX.ContentBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AbsBaseModel<FindAddressListModel.ContentBeanX.ContentBean> shoppingDefaultAddressModel) {

                        // The whole wrapper is handed on. Checking its status or unwrapping the
                        // address is left to the callback.
                        callback.onLoaded(shoppingDefaultAddressModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The failure is converted by ResponseError.handle before onNotAvailable
                        // sees it.
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
