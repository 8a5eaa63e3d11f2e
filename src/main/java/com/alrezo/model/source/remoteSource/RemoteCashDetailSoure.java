/*
 * Fetches one page of cash detail records for a user and state from the remote API. getCashDetail
 * runs the request on an IO thread and passes the CashDetailModel, or an error converted by
 * ResponseError.handle, to the CashDetailSoureCallback on the main thread.
 */
package com.alrezo.model.source.remoteSource;

import com.alrezo.model.bean.cashdetail.CashDetailModel;
import com.alrezo.model.http.MyApiService;
import com.alrezo.model.http.MyRetrofit;
import com.alrezo.model.source.sourceInterface.CashDetailSoure;
import com.alrezo.utils.ResponseError;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RemoteCashDetailSoure implements CashDetailSoure {

    /**
     * userID, state and page go to the service as given; no range check is made, so an invalid
     * page is left for the server to answer.
     */
    @Override
    public void getCashDetail(int userID,int state, int page, final CashDetailSoureCallback cashDetailSoureCallback) {
        // The IO scheduler keeps the request off the UI thread; observeOn moves delivery to the
        // main thread.
        MyRetrofit.getRetrofit().create(MyApiService.class).getCashDetail(userID,state,page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CashDetailModel>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // The order of the observer methods has no effect; Rx calls onError at most
                    // once and then stops the stream.
                    @Override
                    public void onError(Throwable e) {
                        cashDetailSoureCallback.onNotAvailable(ResponseError.handle(e));
                    }

                    // The page model goes to onLoaded unchanged, whatever the parameter name
                    // suggests.
                    @Override
                    public void onNext(CashDetailModel jifenDetailBuyerModel) {
                        cashDetailSoureCallback.onLoaded(jifenDetailBuyerModel);
                    }
                });
    }
}
