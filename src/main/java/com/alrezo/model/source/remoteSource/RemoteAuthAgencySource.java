/*
 * Submits agency details (name, ID number and picture, region and address, phone) to the remote
 * API and returns the resulting AgencyInfoModel through a MyBaseCallback. authAgency runs the
 * request on an IO thread and delivers on the main thread. Unlike most sources here it extends
 * BaseRemoteSource and stores the subscription handle in the inherited mDisposable field.
 */
package com.alrezo.model.source.remoteSource;

import com.alrezo.model.bean.AgencyInfoModel;
import com.alrezo.model.http.MyApiService;
import com.alrezo.model.http.MyRetrofit;
import com.alrezo.model.source.BaseRemoteSource;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.sourceInterface.AuthAgencySource;
import com.alrezo.utils.ResponseError;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RemoteAuthAgencySource extends BaseRemoteSource implements AuthAgencySource  {

    @Override
    public void authAgency(String agencyName, String IDNumber, String IDPicture, String province, String city, String area, String address, String AgencyPhone, final MyBaseCallback<AgencyInfoModel> callback) {
        // The eight arguments are passed to authAgency on the service unchanged and in the same
        // order, so reordering either signature silently swaps fields in the request.
        MyRetrofit.getRetrofit().create(MyApiService.class).authAgency(agencyName, IDNumber, IDPicture, province, city, area, address, AgencyPhone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AgencyInfoModel>() {
                    @Override
                    public void onError(Throwable e) {
                        // Errors are converted by ResponseError.handle before reaching
                        // onNotAvailable, so the caller never sees the raw Throwable.
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Keeping d in mDisposable gives whoever can reach that field a handle to
                        // cancel the pending request. Each call overwrites it, so only the latest
                        // request's handle is kept.
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(AgencyInfoModel model) {
                        // Each emitted model goes straight to onLoaded on the main thread.
                        callback.onLoaded(model);
                    }

                });
    }
}
