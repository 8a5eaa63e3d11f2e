/*
 * Loads ad information for one typeID from the remote service and reports it through an
 * AdInfosCallback. getAdInfos passes typeID through unchanged, runs the request on the io
 * scheduler and delivers results on the Android main thread. Each emitted AdInfosModel goes to
 * onLoaded, and any error is turned into text by ResponseError.handle and passed to
 * onNotAvailable.
 */
package com.alrezo.model.source.remoteSource;

import com.alrezo.model.bean.adinfos.AdInfosModel;
import com.alrezo.model.http.MyApiService;
import com.alrezo.model.http.MyRetrofit;
import com.alrezo.model.source.sourceInterface.AdInfosSource;
import com.alrezo.utils.ResponseError;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RemoteAdInfosSource implements AdInfosSource {
    @Override
    public void getAdInfos(int typeID, final AdInfosCallback callback) {
        Observable<AdInfosModel> adInfosModelObservable =
                MyRetrofit.getRetrofit()
                          .create(MyApiService.class)
                          .getAdInfos(typeID);
        adInfosModelObservable.subscribeOn(Schedulers.io())
                              .observeOn(AndroidSchedulers.mainThread())
                              .subscribe(new Observer<AdInfosModel>() {
                                  // The Disposable is dropped, and this class keeps no field for
                                  // it, so a caller cannot cancel the request through this source.
                                  @Override
                                  public void onSubscribe(Disposable d) {

                                  }

                                  @Override
                                  public void onError(Throwable e) {
                                      callback.onNotAvailable(ResponseError.handle(e));
                                  }

                                  // Completion reports nothing further to the callback.
                                  @Override
                                  public void onComplete() {

                                  }

                                  @Override
                                  public void onNext(AdInfosModel adInfosModel) {
                                      callback.onLoaded(adInfosModel);
                                  }
                              });
    }
}
