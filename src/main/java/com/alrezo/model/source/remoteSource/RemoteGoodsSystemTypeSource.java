/*
 * Requests the goods system type list for a parent, excluding the type IDs named in isNotTypeIDs.
 * The response goes to a MyBaseCallback on the Android main thread. Both filters are Strings and
 * are forwarded to getGoodsSystemType unchanged, without any parsing here. Errors become the
 * ResponseError.handle form before onNotAvailable is called.
 */
package com.alrezo.model.source.remoteSource;

import com.alrezo.model.bean.GoodsSystemModel;
import com.alrezo.model.http.MyApiService;
import com.alrezo.model.http.MyRetrofit;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.sourceInterface.GoodsSystemTypeSource;
import com.alrezo.utils.ResponseError;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RemoteGoodsSystemTypeSource implements GoodsSystemTypeSource {


    @Override
    public void getGoodsSystemType(String isNotTypeIDs,String parent,final MyBaseCallback<GoodsSystemModel> baseCallback) {
        // The argument order here, exclusion list first and then parent, must match the endpoint's
        // parameter order.
        MyRetrofit.getRetrofit().create(MyApiService.class).getGoodsSystemType(isNotTypeIDs,parent).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<GoodsSystemModel>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GoodsSystemModel value) {
                // The model is passed on without checking its contents.
                baseCallback.onLoaded(value);

            }

            @Override
            public void onError(Throwable e) {
                baseCallback.onNotAvailable(ResponseError.handle(e));

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
