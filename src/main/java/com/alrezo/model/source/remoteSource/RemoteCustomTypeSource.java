/*
 * Fetches the custom type entries for a user and an id from the remote API and passes the
 * GoodsCustomModel to a MyBaseCallback. The call is subscribed on an RxJava IO thread and observed
 * on the Android main thread.
 */
package com.alrezo.model.source.remoteSource;

import com.alrezo.model.bean.GoodsCustomModel;
import com.alrezo.model.http.MyApiService;
import com.alrezo.model.http.MyRetrofit;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.sourceInterface.CustomTypeSource;
import com.alrezo.utils.ResponseError;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RemoteCustomTypeSource implements CustomTypeSource{
    @Override
    public void getCustomType(int userID, String id, final MyBaseCallback<GoodsCustomModel> callback) {
        // Returns immediately, and the callback fires later on the main thread. userID and id are
        // forwarded without any checks.
        MyRetrofit.getRetrofit().create(MyApiService.class).getCustomType(userID,id)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GoodsCustomModel>() {
                    // No handle on the subscription is kept, so the request cannot be cancelled
                    // from this class.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GoodsCustomModel goodsCustomModel) {
                        callback.onLoaded(goodsCustomModel);
                    }

                    @Override
                    public void onError(Throwable e) {


                        // The error is converted by ResponseError.handle before it reaches the
                        // callback.
                        callback.onNotAvailable(ResponseError.handle(e));

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
