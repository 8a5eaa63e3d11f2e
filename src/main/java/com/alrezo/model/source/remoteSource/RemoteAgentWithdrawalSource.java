/*
 * Sends an agent withdrawal request and reports the BaseModel reply to a MyBaseCallback.
 * agentWithdrawal passes payPwd and payType to the service's agentWithdrawal method unchanged. It
 * runs the request on the io scheduler and delivers results on the Android main thread. The
 * Disposable is kept in the inherited mDisposable; a reply goes to onLoaded, and an error is
 * turned into text by ResponseError.handle for onNotAvailable.
 */
package com.alrezo.model.source.remoteSource;

import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.http.MyApiService;
import com.alrezo.model.http.MyRetrofit;
import com.alrezo.model.source.BaseRemoteSource;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.sourceInterface.AgentWithdrawalSource;
import com.alrezo.utils.ResponseError;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RemoteAgentWithdrawalSource extends BaseRemoteSource implements AgentWithdrawalSource {
    @Override
    public void agentWithdrawal(String payPwd, String payType, final MyBaseCallback<BaseModel> callback) {
        // Both strings go out as given, and null or empty values are not checked here, so any such
        // case is left to the service's reply or error.
        MyRetrofit.getRetrofit()
                  .create(MyApiService.class)
                  .agentWithdrawal(payPwd, payType)
                  .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                  .subscribe(new Observer<BaseModel>() {
                      @Override
                      public void onComplete() {
                          
                      }

                      @Override
                      public void onSubscribe(Disposable d) {
                          mDisposable = d;
                      }

                      @Override
                      public void onError(Throwable e) {
                          callback.onNotAvailable(ResponseError.handle(e));
                      }

                      @Override
                      public void onNext(BaseModel baseModel) {
                          callback.onLoaded(baseModel);
                      }
                  });
    }
}
