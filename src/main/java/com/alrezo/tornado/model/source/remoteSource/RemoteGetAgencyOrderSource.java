/*
 * Fetches one page of agency orders from the remote app service using the given filters, and
 * passes the AgencyOrderModel to the caller's callback. The request runs on the io scheduler and
 * delivers on the Android main thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.AgencyOrderModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.BaseRemoteSource;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.sourceInterface.GetAgencyOrderSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteGetAgencyOrderSource extends BaseRemoteSource implements GetAgencyOrderSource {


    @Override
    public void getAgencyOrderList(Integer agencyState, Integer agencyValid, String keyword, Integer searchType, String startTime, String endTime, int currentPage, final MyBaseCallback<AgencyOrderModel> callback) {
        MyAppService.myAppService.getAgencyOrderList(agencyState, agencyValid, keyword, searchType, startTime, endTime, currentPage).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<AgencyOrderModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Each new page request overwrites the handle stored by the previous one.
                mDisposable = d;
            }

            @Override
            public void onError(Throwable e) {
                // A failed page load is reported only through onNotAvailable, with the throwable
                // converted by ResponseError.handle.
                callback.onNotAvailable(ResponseError.handle(e));
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(AgencyOrderModel value) {
                // The page arrives as one model; the callback decides how to merge it with earlier
                // pages.
                callback.onLoaded(value);
            }
        });
    }
}
