/*
 * Submits an order payload string through the shared MyAppService client and reports the
 * AbsBaseModel<PostOrdersModel> reply through a MyBaseCallback on the Android main thread. It
 * extends BaseRemoteSource and saves the subscription's Disposable in the inherited mDisposable
 * field, so that the base class can reach the running request.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.bean.PostOrdersModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.BaseRemoteSource;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.sourceInterface.SubmitOrdersSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 描述：远程数据管理的工具类
 * <p>
 */

public class RemoteSubmitOrdersSource extends BaseRemoteSource implements SubmitOrdersSource {
    /**
     * submitOrders is sent as one string. The observer is built first and then subscribed, and the
     * method returns before the server answers.
     */
    @Override
    public void submitOrders(String submitOrders, final MyBaseCallback<AbsBaseModel<PostOrdersModel>> callback) {
        Observer<AbsBaseModel<PostOrdersModel>> observer = new Observer<AbsBaseModel<PostOrdersModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Runs during subscribe, before any result arrives. Each call overwrites
                // mDisposable, so if two submissions overlap, only the later one is held.
                mDisposable = d;
            }

            @Override
            public void onNext(AbsBaseModel<PostOrdersModel> model) {
                // The reply is passed on whole, and any status inside it is for the callback to
                // read.
                callback.onLoaded(model);
            }

            @Override
            public void onError(Throwable e) {
                // Failures are converted by ResponseError.handle before onNotAvailable.
                callback.onNotAvailable(ResponseError.handle(e));
            }

            @Override
            public void onComplete() {
            }
        };
        // Subscribing is what starts the request on an io thread. Results and errors are delivered
        // on the Android main thread.
        MyAppService.myAppService.submitOrders(submitOrders).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
