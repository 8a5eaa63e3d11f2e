/*
 * Submits an invitation code to the remote API's writeInvitationCode call and reports the
 * BaseModel reply, or an error run through ResponseError.handle, to a MyBaseCallback. The request
 * runs on an RxJava IO thread and the callback runs on the Android main thread.
 */
package com.alrezo.model.source.remoteSource;

import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.http.MyApiService;
import com.alrezo.model.http.MyRetrofit;
import com.alrezo.model.source.BaseRemoteSource;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.sourceInterface.WriteInvitationCodeSource;
import com.alrezo.utils.ResponseError;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RemoteWriteInvitationCodeSource extends BaseRemoteSource implements WriteInvitationCodeSource {

    @Override
    public void writeInvitationCode(String number, final MyBaseCallback<BaseModel> callback) {
        MyRetrofit.getRetrofit().create(MyApiService.class)
                .writeInvitationCode(number)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Storing the handle in the inherited mDisposable field replaces any
                        // earlier handle from this instance.
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(BaseModel model) {
                        callback.onLoaded(model);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
