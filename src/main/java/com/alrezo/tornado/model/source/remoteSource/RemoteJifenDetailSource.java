/*
 * Loads paged jifen detail lists for two roles, a buyer view from getBuyerDetail and a seller view
 * from getSellerDetail, each reported to its own callback type. Both methods run the request on
 * Schedulers.io(), switch to the Android main thread, pass the loaded model to onLoaded, and pass
 * errors through ResponseError.handle to onNotAvailable. No state is shared, so buyer and seller
 * pages may be requested in any order or at once.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.jifendetail_buyer.JifenDetailBuyerModel;
import com.alrezo.tornado.model.bean.jifendetail_seller.JifenDetailSellerModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.JifenDetailSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteJifenDetailSource implements JifenDetailSource {
    /**
     * userID, state and page go to getBuyerDetail unchanged; page numbering is whatever the server
     * expects, since nothing here adjusts it.
     */
    @Override
    public void getJifenDetailBuyer(int userID, int state, int page, JifenDetailBuyerCallback callback) {
        MyAppService.myAppService.getBuyerDetail(userID, state, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JifenDetailBuyerModel>() {
                    // The Disposable is not kept, so neither list request can be cancelled from
                    // this class.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(JifenDetailBuyerModel jifenDetailBuyerModel) {
                        callback.onLoaded(jifenDetailBuyerModel);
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
     * Compared with the buyer call, this adds merchantID between userID and state and delivers a
     * JifenDetailSellerModel to a JifenDetailSellerCallback.
     */
    @Override
    public void getJifenDetailSeller(int userID, int merchantID, int state, int page, JifenDetailSellerCallback callback) {
        MyAppService.myAppService.getSellerDetail(userID, merchantID, state, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JifenDetailSellerModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // The parameter holds the seller model even though its name mentions the
                    // buyer; only its declared type matters here.
                    @Override
                    public void onNext(JifenDetailSellerModel jifenDetailBuyerModel) {
                        callback.onLoaded(jifenDetailBuyerModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    // As in the buyer call, completion with no item calls nothing on the callback.
                    @Override
                    public void onComplete() {

                    }
                });
    }
}
