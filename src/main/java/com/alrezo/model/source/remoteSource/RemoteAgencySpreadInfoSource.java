/*
 * Fetches agency spread info from the remote service and passes it to a MyBaseCallback.
 * getAgencySpreadInfo takes no request arguments, chains the call from MyRetrofit, subscribes on
 * the io scheduler and observes on the Android main thread. The Disposable lands in the inherited
 * mDisposable for getDisposable. A model goes to onLoaded, and any error is turned into text by
 * ResponseError.handle for onNotAvailable.
 */
package com.alrezo.model.source.remoteSource;

import com.alrezo.model.bean.AgencySpreadInfoModel;
import com.alrezo.model.http.MyApiService;
import com.alrezo.model.http.MyRetrofit;
import com.alrezo.model.source.BaseRemoteSource;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.sourceInterface.AgencySpreadInfoSource;
import com.alrezo.utils.ResponseError;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RemoteAgencySpreadInfoSource extends BaseRemoteSource implements AgencySpreadInfoSource {
    @Override
    public void getAgencySpreadInfo(final MyBaseCallback<AgencySpreadInfoModel> callback) {
        MyRetrofit.getRetrofit()
                  .create(MyApiService.class)
                  .getAgencySpreadInfo()
                  .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                  .subscribe(new Observer<AgencySpreadInfoModel>() {
                      @Override
                      public void onComplete() {
                          
                      }

                      @Override
                      public void onSubscribe(Disposable d) {
                          // Replaced on every call, so with two requests in flight only the newer
                          // one can be reached through getDisposable.
                          mDisposable = d;
                      }

                      @Override
                      public void onError(Throwable e) {
                          callback.onNotAvailable(ResponseError.handle(e));
                      }

                      @Override
                      public void onNext(AgencySpreadInfoModel agencySpreadInfoModel) {
                          callback.onLoaded(agencySpreadInfoModel);
                      }

                  });
    }
}
