/*
 * Checks with the remote API whether a shop name, member name or phone number is acceptable.
 * checkShopName, checkMemberName and checkPhone each send one string to their own endpoint, run on
 * an IO thread, and report a BaseModel2 or an error converted by ResponseError.handle to a
 * CheckShopNameCallback on the main thread. All three methods share that one callback type, so
 * callers tell the results apart only by which method they called.
 */
package com.alrezo.model.source.remoteSource;

import com.alrezo.model.bean.BaseModel2;
import com.alrezo.model.http.MyApiService;
import com.alrezo.model.http.MyRetrofit;
import com.alrezo.model.source.sourceInterface.CheckShopNameSource;
import com.alrezo.utils.ResponseError;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RemoteCheckShopNameSource implements CheckShopNameSource {

    /**
     * The shop name is sent as given; no trimming or empty check happens here.
     */
    @Override
    public void checkShopName(String shopName, final CheckShopNameCallback callback) {
        // The request runs on the IO scheduler and the result is observed on the main thread, the
        // same pattern as the other two checks.
        MyRetrofit.getRetrofit().create(MyApiService.class).checkShopName(shopName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel2>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onNext(BaseModel2 baseModel2) {
                        callback.onLoaded(baseModel2);
                    }
                });
    }

    /**
     * Uses the same callback type as the shop-name check, so a caller issuing both at once must
     * track which reply belongs to which request.
     */
    @Override
    public void checkMemberName(String userName, final CheckShopNameCallback checkCallback) {
        // Only the endpoint differs from checkShopName; threading and error handling are the same.
        MyRetrofit.getRetrofit().create(MyApiService.class).checkMemberName(userName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel2>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The converted error ends this stream; no onLoaded arrives afterwards.
                        checkCallback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onNext(BaseModel2 baseModel2) {
                        checkCallback.onLoaded(baseModel2);
                    }
                });
    }

    /**
     * Sends the phone string unchanged; any format check is left to the server's reply.
     */
    @Override
    public void checkPhone(String phone, final CheckShopNameCallback checkCallback) {
        // Runs off the UI thread on Schedulers.io() and returns to the main thread for the
        // callback.
        MyRetrofit.getRetrofit().create(MyApiService.class).checkPhone(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel2>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or HTTP failures reach the caller only after
                        // ResponseError.handle has converted them.
                        checkCallback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onNext(BaseModel2 baseModel2) {
                        // The BaseModel2 reply is passed on as is; reading it as accepted or
                        // rejected is up to the callback.
                        checkCallback.onLoaded(baseModel2);
                    }
                });
    }
}
