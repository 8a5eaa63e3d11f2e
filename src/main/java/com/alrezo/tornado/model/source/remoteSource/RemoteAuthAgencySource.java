/*
 * Submits agency verification details (name, ID number and picture, province, city, area, address
 * and phone) through authAgency. It returns the typed AgencyInfoModel through a generic
 * MyBaseCallback. Unlike the other sources here, it extends BaseRemoteSource and records its
 * subscription in a field from that base class. Work runs on the IO scheduler, and callbacks run
 * on the main thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.AgencyInfoModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.BaseRemoteSource;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.sourceInterface.AuthAgencySource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteAuthAgencySource extends BaseRemoteSource implements AuthAgencySource {
    @Override
    public void authAgency(String Name, String IDNumber, String IDPicture, String Province, String City, String Area, String Address, String AgencyPhone, MyBaseCallback<AgencyInfoModel> callback) {
        MyAppService.myAppService.authAgency(Name, IDNumber, IDPicture, Province, City, Area, Address, AgencyPhone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AgencyInfoModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Saves the Disposable in the inherited mDisposable field. Each new call
                        // overwrites it, so only the latest request is held there.
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(@NonNull AgencyInfoModel agencyInfoModel) {
                        // Because MyBaseCallback is parameterised on AgencyInfoModel, onLoaded
                        // gets the model with no cast.
                        callback.onLoaded(agencyInfoModel);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Failures reach the same callback through onNotAvailable, after
                        // ResponseError.handle has converted them.
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
