/*
 * Requests one page of the invalid-cart model and reports it through a MyBaseCallback. The call
 * runs on the IO scheduler, and its result or error is delivered on the Android main thread, with
 * errors first passing through ResponseError.handle. The Disposable is not kept, so no state
 * survives between calls.
 */
package com.alrezo.model.source.remoteSource;

import com.alrezo.model.bean.InvalidMyCartModel;
import com.alrezo.model.http.MyApiService;
import com.alrezo.model.http.MyRetrofit;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.sourceInterface.GetInvalidMyCartSource;
import com.alrezo.utils.ResponseError;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RemoteGetInvalidMyCartSource implements GetInvalidMyCartSource {
    @Override
    public void getInvalidMyCart(int page, final MyBaseCallback<InvalidMyCartModel> callback) {

        // The first argument is the fixed literal 8, and only the page number comes from the
        // caller; for example, getInvalidMyCart(2, cb) sends (8, 2).
        MyRetrofit.getRetrofit().create(MyApiService.class)
                .getInvalidMyCart(8, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<InvalidMyCartModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(InvalidMyCartModel myCartModel) {
                        callback.onLoaded(myCartModel);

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
