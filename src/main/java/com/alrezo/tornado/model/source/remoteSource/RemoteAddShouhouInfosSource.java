/*
 * Submits an after-sales record made of a tag, an order number, an issue description and an upload
 * voucher image string, and passes the BaseModel reply or the error to an
 * AddShouhouInfosSourceCallback on the main thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.AddShouhouInfosSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteAddShouhouInfosSource implements AddShouhouInfosSource {
    @Override
    public void getAdInfos(int tag, String orderNo,String issueDescription,String uploadVoucherImg, final AddShouhouInfosSourceCallback callback) {
        // The four strings and the tag are forwarded in the order received, with the request on an
        // IO thread and the results on the main thread.
        MyAppService.myAppService.addShouhouInfos(tag,orderNo,issueDescription,uploadVoucherImg)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseModel adInfosModel) {
                       callback.onLoaded(adInfosModel);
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
