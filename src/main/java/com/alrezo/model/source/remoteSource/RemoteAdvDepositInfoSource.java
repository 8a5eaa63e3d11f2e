/*
 * Fetches the ad deposit info from the remote service and reports it through an
 * AdvDepositInfoSourceCallback. getAdvDepositInfo takes no request arguments. It builds the
 * service from MyRetrofit, subscribes on the io scheduler and observes on the Android main thread,
 * so the callback runs there. An emitted AdvDepositInfoModel goes to onLoaded, and any error is
 * converted by ResponseError.handle into the value passed to onNotAvailable.
 */
package com.alrezo.model.source.remoteSource;

import com.alrezo.model.bean.AdManager.AdvDepositInfoModel;
import com.alrezo.model.http.MyApiService;
import com.alrezo.model.http.MyRetrofit;
import com.alrezo.model.source.sourceInterface.AdvDepositInfoSource;
import com.alrezo.utils.ResponseError;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RemoteAdvDepositInfoSource implements AdvDepositInfoSource {
    @Override
    public void getAdvDepositInfo(final AdvDepositInfoSourceCallback callback) {

        Observable<AdvDepositInfoModel> advDepositInfoModelObservable =
                MyRetrofit.getRetrofit()
                          .create(MyApiService.class)
                          .getAdvDepositInfo();
        advDepositInfoModelObservable.subscribeOn(Schedulers.io())
                                     .observeOn(AndroidSchedulers.mainThread())
                                     .subscribe(new Observer<AdvDepositInfoModel>() {
                                         // The Disposable is ignored, and this class does not
                                         // extend BaseRemoteSource, so there is no handle through
                                         // which the request could be cancelled.
                                         @Override
                                         public void onSubscribe(Disposable d) {

                                         }

                                         @Override
                                         public void onError(Throwable e) {
                                             callback.onNotAvailable(ResponseError.handle(e));
                                         }

                                         // Completion is not reported, so callers hear only
                                         // through onLoaded or onNotAvailable.
                                         @Override
                                         public void onComplete() {

                                         }

                                         @Override
                                         public void onNext(AdvDepositInfoModel advDepositInfoModel) {
                                             callback.onLoaded(advDepositInfoModel);
                                         }
                                     });
    }
}
