/*
 * Sends shouhou state changes to the server in two request shapes and reports the reply through
 * the same ChangeShouhouStateSourceCallback type. changeShouhouState1 carries address, courier,
 * choice, description and image fields, while changeShouhouState2 carries a seller choice, a type,
 * an image and a forbid description. Both subscribe on the IO scheduler and deliver onLoaded or
 * onNotAvailable on the Android main thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.ChangeShouhouStateSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteChangeShouhouStateSource implements ChangeShouhouStateSource {
    /**
     * All twelve values are forwarded in the order they are received, and none is checked or
     * changed here, so the caller must supply them already in the form the service expects.
     */
    @Override
    public void changeShouhouState1(int state, int shouHouKeyID, String sellerAddressID, String userAddressID, String sellerKuaiDiCom, String sellerKuaiDiNu, String userKuaiDiCom, String userKuaiDiNu,String sellerChoice, String AfterState, String AfterDesc, String uploadImg,ChangeShouhouStateSourceCallback callback) {
        MyAppService.myAppService.changeShouhouState1(state, shouHouKeyID, sellerAddressID, userAddressID,sellerKuaiDiCom, sellerKuaiDiNu, userKuaiDiCom, userKuaiDiNu,sellerChoice, AfterState, AfterDesc, uploadImg)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseModel response) {
                        callback.onLoaded(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onNotAvailable(ResponseError.handle(e));
                    }


                    // Completion is left empty, so only onNext or onError reach the callback.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Unlike changeShouhouState1, this method takes the record key as a String and state as its
     * second argument, so callers must follow this order and not the first method's.
     */
    @Override
    public void changeShouhouState2(String sellerStateChoice, int state, String shouHouKeyID, int shouHoutype, String img, String sellerForbidDesc, ChangeShouhouStateSourceCallback callback) {
        MyAppService.myAppService.changeShouhouState2(sellerStateChoice, state, shouHouKeyID, shouHoutype, img, sellerForbidDesc)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseModel response) {
                        callback.onLoaded(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onNotAvailable(ResponseError.handle(e));
                    }


                    // As in the first method, completion adds no callback.
                    @Override
                    public void onComplete() {

                    }
                });
    }
}
