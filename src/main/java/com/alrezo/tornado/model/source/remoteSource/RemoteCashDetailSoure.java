/*
 * Loads one page of cash detail records, filtered by inOrOutCash, state, start and end time and
 * key, and passes the parsed CashDetailModel to a MyBaseCallback. The request is subscribed on the
 * IO scheduler, the result arrives on the Android main thread, and the subscription handle is kept
 * in the base class field.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.cashdetail.CashDetailModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.BaseRemoteSource;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.sourceInterface.CashDetailSoure;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteCashDetailSoure extends BaseRemoteSource implements CashDetailSoure {
    @Override
    public void getCashDetail(int inOrOutCash, int state, int page, String startTime, String endTime, String key,final MyBaseCallback<CashDetailModel> callback) {
        // The final argument is fixed at 20 for every call, so callers choose only the page
        // number: asking for page 3 sends 3 together with the constant 20.
        MyAppService.myAppService.getCashDetail(inOrOutCash, state, page, startTime, endTime, key, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CashDetailModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Overwrites mDisposable, so after two calls the field refers only to the
                        // second request.
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(CashDetailModel jifenDetailBuyerModel) {
                        callback.onLoaded(jifenDetailBuyerModel);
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
