/*
 * Updates goods state on the server in two forms, one keyed by an int and one by a String of key
 * IDs, and reports each BaseModel reply to the same editGoodsStateCallback type. Both methods
 * build the request the same way: call MyAppService, subscribe on the RxJava IO scheduler, observe
 * on the Android main thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.EditGoodsStateSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteEditGoodsState implements EditGoodsStateSource {
    @Override
    public void editGoodsState(int userid, int keyID, int stateOfGoods, int keyIDOfS, final editGoodsStateCallback callback) {
        // All four ints pick the all-int overload of editGoodsState on the service.
        MyAppService.myAppService.editGoodsState(userid, keyID, stateOfGoods, keyIDOfS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseModel>() {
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

    @Override
    public void editGoodsStates(int userid,int states,String stateIsOfKeyID,int keyID, final editGoodsStateCallback callback) {
        // Calls the same service method name as editGoodsState above; the String third argument
        // makes Java pick the other overload at compile time, so changing stateIsOfKeyID to an int
        // would silently switch to the all-int request.
        MyAppService.myAppService.editGoodsState(userid,states, stateIsOfKeyID, keyID).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseModel>() {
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
}
