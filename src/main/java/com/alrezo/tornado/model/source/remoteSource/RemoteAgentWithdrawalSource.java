/*
 * Sends an agent withdrawal request with a pay password and a pay type, and delivers the BaseModel
 * reply or an error string to a MyBaseCallback on the main thread. The Disposable is kept in the
 * inherited field so the request can be disposed.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.BaseRemoteSource;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.sourceInterface.AgentWithdrawalSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteAgentWithdrawalSource extends BaseRemoteSource implements AgentWithdrawalSource {
    @Override
    public void agentWithdrawal(String payPwd, String payType, final MyBaseCallback<BaseModel> callback) {
        // payPwd and payType are forwarded as given; the request runs on an IO thread and its
        // results are observed on the main thread.
        MyAppService.myAppService.agentWithdrawal(payPwd,payType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // A second call replaces this handle, so only the latest withdrawal
                        // request can be disposed through getDisposable.
                        mDisposable = d;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The throwable is reduced to a String by ResponseError.handle before it
                        // reaches the callback.
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onNext(BaseModel model) {
                        callback.onLoaded(model);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
