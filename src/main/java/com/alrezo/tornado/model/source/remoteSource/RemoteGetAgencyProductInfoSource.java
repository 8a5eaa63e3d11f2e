/*
 * Fetches a page of agency product info from the remote app service, filtered by agencyValid and a
 * keyword, and passes the AgencyProductInfoModel to the caller's callback. The request runs on the
 * io scheduler and delivers on the Android main thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.AgencyProductInfoModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.BaseRemoteSource;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.sourceInterface.GetAgencyProductInfoSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteGetAgencyProductInfoSource extends BaseRemoteSource implements GetAgencyProductInfoSource {

    @Override
    public void getAgencyProductInfoList(int agencyValid, String keyword, int currentPage, final MyBaseCallback<AgencyProductInfoModel> callback) {
        // Unlike the order list, agencyValid is a primitive int here, so a null filter cannot be
        // passed; all three values go to the service unchanged.
        MyAppService.myAppService.getAgencyProductInfoList(agencyValid, keyword,currentPage).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<AgencyProductInfoModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Stores the latest handle in the inherited field, replacing any earlier one.
                mDisposable = d;
            }

            @Override
            public void onError(Throwable e) {
                // Failures are converted by ResponseError.handle and end the request without an
                // onLoaded call.
                callback.onNotAvailable(ResponseError.handle(e));
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(AgencyProductInfoModel value) {
                // The page model is handed over as received.
                callback.onLoaded(value);
            }
        });
    }

}
