/*
 * Uploads the baoDanJson string to the uploadInsuranceAuth endpoint of the shared MyAppService
 * client. It reports the BaseModel reply through the callback's getUserLoaded method, or a failure
 * converted by ResponseError.handle through getUserNotAvailable, on the Android main thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.UploadAuthSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteUploadAuthSource implements UploadAuthSource {


    public RemoteUploadAuthSource() {
    }

    @Override
    public void uploadInsuranceAuth(String baoDanJson, final UploadAuthSourceCallback callback) {
        // baoDanJson is sent as given, with no parsing or validation here. The upload runs on an
        // io thread, and this method returns at once.
        MyAppService.myAppService.uploadInsuranceAuth(baoDanJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel>() {
                    // No Disposable is kept, so an upload in progress cannot be cancelled from
                    // this class.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        // Each emitted BaseModel is forwarded without inspection.
                        callback.getUserLoaded(baseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.getUserNotAvailable(ResponseError.handle(e));
                    }

                    // If the stream completes without an item, the callback is never called.
                    @Override
                    public void onComplete() {

                    }
                });
    }

}
