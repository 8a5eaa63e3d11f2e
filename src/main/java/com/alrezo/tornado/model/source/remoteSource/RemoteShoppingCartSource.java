/*
 * Fetches the shopping cart for a given shoppingTag from the shared MyAppService client. It
 * reports the ShoppingCartBean, or a failure converted by ResponseError.handle, through a
 * MyBaseCallback on the Android main thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.ShoppingCartBean;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.sourceInterface.ShoppingCartSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 描述：远程数据管理的工具类
 * <p>
 */

public class RemoteShoppingCartSource implements ShoppingCartSource {
    public RemoteShoppingCartSource() {
    }

    @Override
    public void getShoppingCart(int shoppingTag, final MyBaseCallback<ShoppingCartBean> callback) {
        // shoppingTag is passed through without checks. The request runs on the io scheduler, so
        // the method returns at once.
        MyAppService.myAppService.getShoppingCart(shoppingTag).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShoppingCartBean>() {
                    // The Disposable is dropped, so this request cannot be cancelled from here.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ShoppingCartBean baseModel) {
                        // Every emitted cart goes to onLoaded. If the stream ends empty, the
                        // callback is not called at all.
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
