/*
 * Loads one page of news detail for a user, merchant and state from the remote service and hands
 * the MyNewsDetailModel to the callback. The work runs on the RxJava io scheduler and results
 * reach the callback on the Android main thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.MyNewsDetailModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.NewsDetailSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteNewsDetailSource implements NewsDetailSource {

    @Override
    public void getMyNewsDetail(int userID, int merchantID, int state, int page, final NewsDetailCallback callback) {
        // All four ints are forwarded in the order the method receives them, with no validation
        // here.
        MyAppService.myAppService.getMyNewsDetail(userID, merchantID, state, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MyNewsDetailModel>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    // Each emitted model is passed to onLoaded, and onComplete adds nothing
                    // further.
                    @Override
                    public void onNext(MyNewsDetailModel myNewsDetailModel) {
                        callback.onLoaded(myNewsDetailModel);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
