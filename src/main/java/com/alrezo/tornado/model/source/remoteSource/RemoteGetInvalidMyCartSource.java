/*
 * Loads one page of the invalid cart model and reports it through a MyBaseCallback. The request
 * runs on the IO scheduler, and results are delivered on the Android main thread. The method
 * returns before the page arrives, and both callback methods fire later on the main thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.InvalidMyCartModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.sourceInterface.GetInvalidMyCartSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteGetInvalidMyCartSource implements GetInvalidMyCartSource {

    @Override
    public void getInvalidMyCart(int page, final MyBaseCallback<InvalidMyCartModel> callback) {
        // The first service argument is the fixed literal 8; only page comes from the caller.
        // Changing it alters every request made through this source.
        MyAppService.myAppService.getInvalidMyCart(8, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<InvalidMyCartModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(InvalidMyCartModel baseModel) {
                        // Each page model goes to onLoaded unchanged, with no emptiness check
                        // here.
                        callback.onLoaded(baseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are converted by ResponseError.handle before the callback sees
                        // them.
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
