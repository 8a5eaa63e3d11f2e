/*
 * Requests a mini-app QR code from MyAppService.myAppService through one of two endpoints. The
 * call runs on the RxJava io scheduler, and the result is handed to the attached
 * GetMiniAppsQrCodeView on the Android main thread. Both request methods follow the same path: a
 * response whose result is "success" goes to onSuccess, any other result goes to onFailure with
 * the model's error, and a thrown error is turned into a message by ResponseError.handle. The view
 * reference comes from BaseLifePresenter, which either constructor fills from a LifecycleOwner or
 * a View.
 */
package com.alrezo.tornado.presenter;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.alrezo.tornado.contract.GetMiniAppsQrCodeView;
import com.alrezo.tornado.model.bean.GetMiniAppsQrCodeModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class GetMiniAppsQrCodePresenter extends BaseLifePresenter<GetMiniAppsQrCodeView> {
    public GetMiniAppsQrCodePresenter(LifecycleOwner lifecycleOwner, GetMiniAppsQrCodeView tView) {
        super(lifecycleOwner, tView);
    }

    public GetMiniAppsQrCodePresenter(View v, GetMiniAppsQrCodeView tView) {
        super(v, tView);
    }

    /**
     * Sends page and scene together with the fixed first argument 400. Each call starts an
     * independent request, so overlapping calls can finish in any order and reach the same view in
     * that order.
     */
    public void getMiniAppsQrCode(String page, String scene){
        Observable<GetMiniAppsQrCodeModel> observable = MyAppService.myAppService.getMiniAppsQrCode(400,page,scene);
        // subscribeOn moves the network call off the caller's thread, and observeOn brings every
        // callback back to the main thread so the view can be touched directly.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetMiniAppsQrCodeModel>() {
                    // The Disposable is not kept, so nothing here cancels the request; the null
                    // check on view in the callbacks is what skips delivery when no view is
                    // attached.
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull GetMiniAppsQrCodeModel model) {
                        if (view != null) {
                            // Only the exact, case-sensitive string "success" counts as success; a
                            // value such as "Success" is treated as failure.
                            if (model.getResult().equals("success")) {
                                view.onSuccess(model);
                            } else {
                                view.onFailure(model.getError());
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (view != null) {
                            // Failures raised by the Observable itself arrive here instead of in
                            // onNext, and ResponseError.handle turns the Throwable into the
                            // message passed to onFailure.
                            view.onFailure(ResponseError.handle(e));
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Works like getMiniAppsQrCode but calls getMiniAppsQrCodeXcx and sends content in place of
     * scene. Results go to the same onSuccess and onFailure, so the view cannot tell from the
     * callback which of the two methods answered.
     */
    public void getMiniAppsQrCodeXcx(String page, String content){
        Observable<GetMiniAppsQrCodeModel> observable = MyAppService.myAppService.getMiniAppsQrCodeXcx(400,page,content);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetMiniAppsQrCodeModel>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull GetMiniAppsQrCodeModel getMiniAppsQrCodeModel) {
                        if (view != null) {
                            if (getMiniAppsQrCodeModel.getResult().equals("success")) {
                                view.onSuccess(getMiniAppsQrCodeModel);
                            } else {
                                view.onFailure(getMiniAppsQrCodeModel.getError());
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (view != null) {
                            view.onFailure(ResponseError.handle(e));
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
