/*
 * Sends shipping-address delete and save requests through the shared MyAppService.myAppService
 * client and hands each outcome to the caller's callback. Both methods take the same path: the
 * request is subscribed on the RxJava io scheduler and results are switched to the Android main
 * thread. Each emitted response goes to onLoaded, while a failure is first passed through
 * ResponseError.handle and then given to onNotAvailable. The class keeps no state of its own, so
 * its methods can be called in any order.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.bean.FindAddressListModel;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.ShippingAddressSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 描述：远程数据管理的工具类
 * <p>
 */

public class RemoteShippingAddressSource implements ShippingAddressSource {
    public RemoteShippingAddressSource() {
    }

    @Override
    public void deleteShippingAddress(int userID, int addressID, final DeleteShippingAddressSourceCallback callback) {
        // userID and addressID are forwarded unchanged. The network work runs on an io thread, so
        // this method returns before any callback fires.
        MyAppService.myAppService.deleteShippingAddress(userID, addressID).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseModel>() {
            // The Disposable is not kept, so nothing in this class can stop the request once it
            // has started.
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseModel baseModel) {
                callback.onLoaded(baseModel);
            }

            @Override
            public void onError(Throwable e) {
                // The caller receives only the value produced by ResponseError.handle, never the
                // raw Throwable, and receives it on the main thread.
                callback.onNotAvailable(ResponseError.handle(e));
            }

            // If the stream completes without emitting an item, neither callback method is
            // invoked.
            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * The sixteen values before the callback are passed positionally after the constant. Many are
     * Strings, so swapping two of them here or in the service signature, such as city and area,
     * still compiles but sends the fields to the wrong slots.
     */
    @Override
    public void saveShippingAddress(int addressID, String province, String city, String area,
                                    String provinceCityArea, String detailedAddress, String withaddress,
                                    String receive, String receivephone, int isDefault, String tag,
                                    String longitude, String latitude,
                                    String provinceName, String cityName, String areaName,
                                    final SaveShippingAddressSourceCallback callback) {
        // the leading 1 is a fixed flag the service expects
        MyAppService.myAppService.saveShippingAddress(
                1, addressID, province, city, area, provinceCityArea,
                detailedAddress, withaddress, receive, receivephone, isDefault, tag,
                longitude, latitude, provinceName, cityName, areaName
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AbsBaseModel<FindAddressListModel.ContentBeanX.ContentBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AbsBaseModel<FindAddressListModel.ContentBeanX.ContentBean> baseModel) {
                        // The reply is one address entry wrapped in AbsBaseModel, and it is
                        // forwarded without being unwrapped or checked.
                        callback.onLoaded(baseModel);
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
