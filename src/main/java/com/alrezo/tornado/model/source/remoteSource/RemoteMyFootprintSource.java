/*
 * Loads one page of footprint data of a given type from the remote service and hands the
 * MyFootprintSuperModel to the callback. The request runs on the RxJava io scheduler and both
 * callback methods are invoked on the Android main thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.MyFootprint.MyFootprintSuperModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.MyFootprintSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteMyFootprintSource implements MyFootprintSource {

    @Override
    public void getMyFootprint(int type, int page, GetMyFootprintCallback getMyFootprintCallback) {
        // The middle argument is fixed at 20 for every call, so callers choose only type and page;
        // for example, type 1 and page 3 send (1, 20, 3).
        MyAppService.myAppService.getMyFootprintData(type, 20, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MyFootprintSuperModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // A failure ends the stream, so no onMyFootprintLoaded follows this call.
                    @Override
                    public void onError(Throwable e) {
                        getMyFootprintCallback.onMyFootprintNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onNext(MyFootprintSuperModel footprintModel) {
                        getMyFootprintCallback.onMyFootprintLoaded(footprintModel);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
