/*
 * Submits a new news post to the remote API and reports the server's BaseModel reply to a
 * CresteNewsSourceCallback. All nine request fields are forwarded in the same order to
 * MyApiService.createNews. The network work runs on an RxJava IO thread, and the reply or error is
 * delivered on the Android main thread.
 */
package com.alrezo.model.source.remoteSource;

import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.http.MyApiService;
import com.alrezo.model.http.MyRetrofit;
import com.alrezo.model.source.sourceInterface.CresteNewsSource;
import com.alrezo.utils.ResponseError;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RemoteCresteNewsSource implements CresteNewsSource {
    @Override
    public void createNews(int userID, String content, int typeID, int coursesID, String shareImg, String shareIntro, String shareTitle, String recommendReason, int newstype, final CresteNewsSourceCallback callback) {

        // This argument order must match the createNews declaration in MyApiService. Neighbouring
        // parameters share the types String or int, so a swapped pair would still compile and send
        // the wrong values.
        MyRetrofit.getRetrofit().create(MyApiService.class).createNews(userID,  content,  typeID,  coursesID,  shareImg,  shareIntro,  shareTitle,  recommendReason,  newstype)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        callback.onLoaded(baseModel);
                    }

                    @Override
                    public void onError(Throwable e) {


                        // A failed post is reported only through onNotAvailable, in the form
                        // ResponseError.handle produces. onLoaded is not reached, because onError
                        // ends the stream.
                        callback.onNotAvailable(ResponseError.handle(e));

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
