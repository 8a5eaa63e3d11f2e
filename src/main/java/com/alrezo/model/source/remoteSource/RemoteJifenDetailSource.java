/*
 * Fetches points detail pages for either side of a transaction. getJifenDetailBuyer calls
 * getBuyerDetail with member ID, state and page index and returns a JifenDetailBuyerModel.
 * getJifenDetailSeller also passes a key ID to getSellerDetail and returns a
 * JifenDetailSellerModel. The two methods are independent and each has its own callback type. Both
 * follow the same chain: the service is created per call, the request is subscribed on the io
 * scheduler, results are observed on the Android main thread, and errors are mapped by
 * ResponseError.handle.
 */
package com.alrezo.model.source.remoteSource;

import com.alrezo.model.bean.jifendetail_buyer.JifenDetailBuyerModel;
import com.alrezo.model.bean.jifendetail_seller.JifenDetailSellerModel;
import com.alrezo.model.http.MyApiService;
import com.alrezo.model.http.MyRetrofit;
import com.alrezo.model.source.sourceInterface.JifenDetailSource;
import com.alrezo.utils.ResponseError;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RemoteJifenDetailSource implements JifenDetailSource {

    @Override
    public void getJifenDetailBuyer(int memberID, int state, int pageIndex, final JifenDetailBuyerCallback callback) {
        // The values are passed in the received order: member ID, state, then page index. No page
        // size is added here.
        MyRetrofit.getRetrofit().create(MyApiService.class).getBuyerDetail(memberID,state,pageIndex).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<JifenDetailBuyerModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(JifenDetailBuyerModel value) {

                       callback.onLoaded(value);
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
    public void getJifenDetailSeller(int memberID,int keyId, int state, int pageIndex, final JifenDetailSellerCallback callback) {
        // keyId sits between memberID and state. It is the only argument the seller request adds
        // over the buyer request.
        MyRetrofit.getRetrofit().create(MyApiService.class).getSellerDetail(memberID,keyId,state,pageIndex).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<JifenDetailSellerModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(JifenDetailSellerModel value) {

                        callback.onLoaded(value);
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
