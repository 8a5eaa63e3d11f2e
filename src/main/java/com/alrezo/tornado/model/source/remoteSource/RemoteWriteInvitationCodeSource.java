/*
 * Submits an invitation code through MyAppService.writeInvitationCode and reports the BaseModel
 * reply to a MyBaseCallback on the Android main thread, keeping the subscription in the inherited
 * mDisposable field. After the request completes, it also updates the ShareModel persisted by
 * FengSettings, so a successful write changes that stored state as well as notifying the caller.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.ShareModel;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.BaseRemoteSource;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.sourceInterface.WriteInvitationCodeSource;
import com.alrezo.tornado.utils.FengSettings;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteWriteInvitationCodeSource extends BaseRemoteSource implements WriteInvitationCodeSource {
    @Override
    public void writeInvitationCode(String code, MyBaseCallback<BaseModel> callback) {
        MyAppService.myAppService.writeInvitationCode(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        RemoteWriteInvitationCodeSource.this.mDisposable = d;
                    }

                    @Override
                    public void onNext(BaseModel model) {
                        // onLoaded runs before onComplete, so the caller sees the reply while the
                        // stored ShareModel still holds its old type.
                        callback.onLoaded(model);

                    }

                    @Override
                    public void onError(Throwable e) {

                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onComplete() {

                        // Reached only when the stream completes, not after an error: a stored
                        // type of 10 becomes 13 and is saved back, and any other type is left as
                        // it is.
                        ShareModel model = FengSettings.getShareModel();
                        if (model.getType() == 10) {

                            model.setType(13);
                            FengSettings.setShareModel(model);
                        }

                    }
                });
    }
}
