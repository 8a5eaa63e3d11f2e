/*
 * Fetches review details for a merged order number from the remote service and passes the result
 * to the callback. The result is an AbsBaseModel wrapping a map from String keys to lists of
 * EvaluteContentModel. The request is subscribed on the RxJava io scheduler and observed on the
 * Android main thread, and its Disposable is stored in mDisposable, inherited from
 * BaseRemoteSource.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.bean.evalute.EvaluteContentModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.BaseRemoteSource;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.sourceInterface.OrderReviewDetailSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class RemoteOrderReviewDetailSource extends BaseRemoteSource implements OrderReviewDetailSource {

    @Override
    public void getReviewDetailsByMergeOrderNo(String mergeOrderNo, MyBaseCallback<AbsBaseModel<HashMap<String, List<EvaluteContentModel>>>> callback) {
        MyAppService.myAppService.getReviewDetailsByMergeOrderNo(mergeOrderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AbsBaseModel<HashMap<String, List<EvaluteContentModel>>>>() {
                    // Each call overwrites mDisposable, so only the latest request can be
                    // cancelled through it.
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    // Failures reach onNotAvailable after ResponseError.handle, and they end the
                    // stream.
                    @Override
                    public void onError(Throwable e) {
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    // The model goes to onLoaded as received, without reading the map.
                    @Override
                    public void onNext(AbsBaseModel<HashMap<String, List<EvaluteContentModel>>> model) {
                        callback.onLoaded(model);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
