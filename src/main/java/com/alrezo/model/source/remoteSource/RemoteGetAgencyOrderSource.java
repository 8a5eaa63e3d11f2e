/*
 * Loads one page of agency orders, filtered by distribution type and order state, and delivers the
 * AgencyOrderModel to a MyBaseCallback. The subscription is recorded in the inherited mDisposable
 * field so it can be disposed of from outside. The work runs on an RxJava IO thread and the
 * callbacks run on the Android main thread.
 */
package com.alrezo.model.source.remoteSource;

import com.alrezo.model.bean.AgencyOrderModel;
import com.alrezo.model.http.MyApiService;
import com.alrezo.model.http.MyRetrofit;
import com.alrezo.model.source.BaseRemoteSource;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.sourceInterface.GetAgencyOrderSource;
import com.alrezo.utils.ResponseError;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RemoteGetAgencyOrderSource extends BaseRemoteSource implements GetAgencyOrderSource {
    /**
     * distributionType and orderState are boxed Integers and are forwarded without null checks.
     * How a null filter is sent depends on the MyApiService declaration.
     */
    @Override
    public void getAgencyOrderList(Integer distributionType, Integer orderState, int pageIndex, MyBaseCallback<AgencyOrderModel> callback) {

        MyRetrofit.getRetrofit().create(MyApiService.class).getAgencyOrderList(distributionType, orderState, pageIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AgencyOrderModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Saving the handle lets the owner dispose of it, which stops onNext and
                        // onError from reaching the callback later. Each new call replaces the
                        // stored handle.
                        mDisposable = d;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The callback receives the handled error, and onLoaded is not called for
                        // this request.
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(AgencyOrderModel agencyOrderModel) {
                        callback.onLoaded(agencyOrderModel);
                    }
                });
    }
}
