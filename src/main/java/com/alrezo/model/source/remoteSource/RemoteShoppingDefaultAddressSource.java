/*
 * Fetches a user's default shopping address from the remote API and passes the
 * ShoppingDefaultAddressModel to a ShoppingDefaultAddressSourceCallback. The call is subscribed on
 * the io scheduler and observed on the Android main thread.
 */
package com.alrezo.model.source.remoteSource;

import com.alrezo.model.bean.address.ShoppingDefaultAddressModel;
import com.alrezo.model.http.MyApiService;
import com.alrezo.model.http.MyRetrofit;
import com.alrezo.model.source.sourceInterface.ShoppingDefaultAddressSource;
import com.alrezo.utils.ResponseError;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RemoteShoppingDefaultAddressSource implements ShoppingDefaultAddressSource {

    @Override
    public void getShoppingDefaultAddress(int userID, ShoppingDefaultAddressSourceCallback callback) {
        // Only userID is sent; an int has no null state, so an unset id reaches the server as
        // whatever value the caller passes, such as 0.
        MyRetrofit.getRetrofit().create(MyApiService.class).getShoppingDefaultAddress(userID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShoppingDefaultAddressModel>() {
                    // No Disposable is kept, so the request cannot be cancelled from this class.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ShoppingDefaultAddressModel shoppingDefaultAddressModel) {
                        callback.onLoaded(shoppingDefaultAddressModel);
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
