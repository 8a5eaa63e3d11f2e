/*
 * Fetches agency information from the remote API with no request parameters and passes the
 * AgencyInfoModel to a MyBaseCallback. The subscription handle is saved in mDisposable, inherited
 * from BaseRemoteSource. The request runs on an RxJava IO thread and the result is observed on the
 * Android main thread.
 */
package com.alrezo.model.source.remoteSource;

import com.alrezo.model.bean.AgencyInfoModel;
import com.alrezo.model.http.MyApiService;
import com.alrezo.model.http.MyRetrofit;
import com.alrezo.model.source.BaseRemoteSource;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.sourceInterface.GetAgencyInfoSource;
import com.alrezo.utils.ResponseError;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RemoteGetAgencyInfoSource extends BaseRemoteSource implements GetAgencyInfoSource {
    @Override
    public void getAgencyInfoSource(MyBaseCallback<AgencyInfoModel> callback) {
        // The request takes no arguments, so each call asks for the same resource. callback must
        // stay effectively final because the observer captures it.
        MyRetrofit.getRetrofit().create(MyApiService.class).getAgencyInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AgencyInfoModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // A later call overwrites this handle, so only the newest request can be
                        // disposed through the field.
                        mDisposable = d;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are converted by ResponseError.handle before they reach
                        // onNotAvailable.
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(AgencyInfoModel agencyInfoModel) {
                        callback.onLoaded(agencyInfoModel);
                    }
                });
    }
}
