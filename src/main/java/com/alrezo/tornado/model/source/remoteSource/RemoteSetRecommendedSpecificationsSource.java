/*
 * Sends a commodity details key, a multi-specification key and an isRecommend value to the
 * service's setRecommendedSpecifications request through the shared MyAppService client. The
 * SetRecommendedSpecificationsModel reply, or an error converted by ResponseError.handle, goes to
 * a MyBaseCallback. The request runs on the RxJava IO scheduler, and the callback runs on the
 * Android main thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.SetRecommendedSpecificationsModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.BaseRemoteSource;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.sourceInterface.SetRecommendedSpecificationsSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteSetRecommendedSpecificationsSource extends BaseRemoteSource implements SetRecommendedSpecificationsSource {
    /**
     * @param commodityDetailsKeyID
     * @param goodsMultiSpecificationKeyID
     * @param isRecommend
     * @param callback（实例化）
     */
    @Override
    public void setRecommendedSpecifications(int commodityDetailsKeyID, int goodsMultiSpecificationKeyID , int isRecommend , MyBaseCallback<SetRecommendedSpecificationsModel> callback) {
        // All three ints go unchanged in declaration order, and isRecommend is an int rather than
        // a boolean, so its accepted values are not checked here.
        MyAppService.myAppService.setRecommendedSpecifications(commodityDetailsKeyID, goodsMultiSpecificationKeyID,isRecommend)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SetRecommendedSpecificationsModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Replaces the inherited mDisposable with this request's handle, so an
                        // earlier request's handle is no longer held.
                        mDisposable = d;
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onNext(SetRecommendedSpecificationsModel value) {
                        callback.onLoaded(value);
                    }

                    // Left empty because onNext delivers the result.
                    @Override
                    public void onComplete() {

                    }
                });
    }

}
