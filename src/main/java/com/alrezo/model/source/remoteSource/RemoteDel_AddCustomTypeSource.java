/*
 * Deletes and adds custom types through the remote API, with each method issuing one request and
 * reporting to its own MyBaseCallback. Both methods build the same chain. The request runs on an
 * RxJava IO thread, the reply is observed on the Android main thread, and ResponseError.handle
 * turns failures into the callback's error form. The class holds no fields, so the two methods do
 * not affect each other on the client side.
 */
package com.alrezo.model.source.remoteSource;

import com.alrezo.model.bean.AddCustomModel;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.http.MyApiService;
import com.alrezo.model.http.MyRetrofit;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.sourceInterface.Del_AddCustomTypeSource;
import com.alrezo.utils.ResponseError;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RemoteDel_AddCustomTypeSource implements Del_AddCustomTypeSource {
    /**
     * Sends areaID and id to delCustomType and reports the reply as a plain BaseModel. The call
     * returns before the server answers.
     */
    @Override
    public void delCustomType(int areaID, String id, final MyBaseCallback<BaseModel> callback) {

        MyRetrofit.getRetrofit().create(MyApiService.class).delCustomType(areaID,id)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel>() {
                    // The Disposable is dropped here, so a running delete cannot be cancelled
                    // through this class.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseModel baseModel) {

                        callback.onLoaded(baseModel);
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

    /**
     * The six values are passed to addCustomType in this order. sortpx and showMaill travel as
     * strings with no parsing or checking here. The reply type is AddCustomModel, not the
     * BaseModel that the delete call returns.
     */
    @Override
    public void addCustomType(int userID, String id, String belongToId, String sortName, String sortpx, String showMaill, final MyBaseCallback<AddCustomModel> callback) {
        MyRetrofit.getRetrofit().create(MyApiService.class).addCustomType(userID,id,belongToId,sortName,sortpx,showMaill)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AddCustomModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AddCustomModel addCustomModel) {

                        callback.onLoaded(addCustomModel);
                    }

                    @Override
                    public void onError(Throwable e) {


                        // Add failures use the same ResponseError.handle conversion as deletes, so
                        // callers can treat both errors alike.
                        callback.onNotAvailable(ResponseError.handle(e));

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
