/*
 * Queries waybill tracking information by a company and a waybill number, and returns the
 * WaybillInformationListModel through a MyBaseCallback. The call runs on the RxJava IO scheduler
 * and delivers its result or error on the Android main thread. The Disposable is stored in the
 * inherited mDisposable field. A success goes to onLoaded unchanged, and a failure goes to
 * onNotAvailable after ResponseError.handle converts it.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.WaybillInformationListModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.BaseRemoteSource;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.sourceInterface.GetWaybillInformationListSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteGetWaybillInformationListSource extends BaseRemoteSource implements GetWaybillInformationListSource {
    /**
     * Both company and number are forwarded as given, in that order; neither is trimmed or checked
     * for empty.
     */
    @Override
    public void getWaybillInformationList(String company, String number, MyBaseCallback<WaybillInformationListModel> callback) {
        // The argument order must match getWaybillInformationList, company first and then number.
        MyAppService.myAppService.getWaybillInformationList(company,number)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WaybillInformationListModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                // Each call replaces the stored Disposable, so only the most recent query stays
                // reachable.
                mDisposable = d;
                    }

                    @Override
                    public void onNext(WaybillInformationListModel waybillInformationListModel) {
                callback.onLoaded(waybillInformationListModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                // Any failure, including a network error, ends here rather than in onLoaded.
                callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
