/*
 * Reads logistics data from the remote service through two calls: getLogistics takes no input and
 * returns a LogisticesModel, and searchLogistics queries by expressDeliveryCN and returns a
 * SearchLogisticesModel. Both use the generic MyBaseCallback, run the request on the IO scheduler
 * and deliver onLoaded or onNotAvailable on the Android main thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.LogisticesModel;
import com.alrezo.tornado.model.bean.SearchLogisticesModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.sourceInterface.LogisticsSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteLogisticsSource implements LogisticsSource {
    @Override
    public void getLogistics(@NonNull MyBaseCallback<LogisticesModel> callback) {
        // onLoaded receives each emitted model unchanged; no field of LogisticesModel is checked
        // here, so any status inside it is left for the caller to interpret.
        MyAppService.myAppService.getLogistics().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<LogisticesModel>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(@NonNull LogisticesModel logisticesModel) {
                callback.onLoaded(logisticesModel);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                callback.onNotAvailable(ResponseError.handle(e));
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Deprecated
    @Override
    public void searchLogistics(String expressDeliveryCN, @NonNull MyBaseCallback<SearchLogisticesModel> callback) {
        MyAppService.myAppService.searchLogistics(expressDeliveryCN).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SearchLogisticesModel>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(@NonNull SearchLogisticesModel searchLogisticesModel) {
                callback.onLoaded(searchLogisticesModel);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Errors go through ResponseError.handle, as in getLogistics, so both calls report
                // failure in one form.
                callback.onNotAvailable(ResponseError.handle(e));
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
