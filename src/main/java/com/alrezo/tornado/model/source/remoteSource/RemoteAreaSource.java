/*
 * Looks up area data by ID and type with MyAppService.getArea. It delivers the ChoiceAddressModel,
 * or a converted error, to the callback on the Android main thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.ChoiceAddressModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.GetAreaSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteAreaSource implements GetAreaSource {
    @Override
    public void getArea(String ID, int type, GetAreaSourceCallback callback) {
        // ID and type are passed straight through; how they are read is left to the service.
        // Subscribing returns at once, and the lookup continues on the IO scheduler.
        MyAppService.myAppService.getArea(ID, type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ChoiceAddressModel>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(@NonNull ChoiceAddressModel choiceAddressModel) {
                callback.onLoaded(choiceAddressModel);
            }

            @Override
            public void onError(Throwable e) {
                callback.onNotAvailable(ResponseError.handle(e));
            }

            // Completion is ignored. If the stream ends without emitting a model, neither onLoaded
            // nor onNotAvailable is called.
            @Override
            public void onComplete() {

            }
        });
    }
}
