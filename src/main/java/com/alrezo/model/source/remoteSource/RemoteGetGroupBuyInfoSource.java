/*
 * Fetches group-buy information for one order id and reports it through a MyBaseCallback typed to
 * GroupInfoModel. Work is subscribed on the IO scheduler and observed on the main thread, so
 * onLoaded and onNotAvailable run on the UI thread.
 */
package com.alrezo.model.source.remoteSource;

import com.alrezo.model.bean.GroupInfoModel;
import com.alrezo.model.http.MyApiService;
import com.alrezo.model.http.MyRetrofit;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.sourceInterface.GetGroupBuyInfoSource;
import com.alrezo.utils.ResponseError;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RemoteGetGroupBuyInfoSource implements GetGroupBuyInfoSource {

    @Override
    public void getGroupBuyInfo(int order_NO_ID, final MyBaseCallback<GroupInfoModel> callback) {


        // Without observeOn(mainThread), the callback would run on the IO thread that performed
        // the request.
        MyRetrofit.getRetrofit().create(MyApiService.class).getGroupBuyInfo(order_NO_ID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GroupInfoModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GroupInfoModel groupInfoModel) {
                        callback.onLoaded(groupInfoModel);
                    }

                    @Override
                    public void onError(Throwable e) {

                        // A failure is converted by ResponseError.handle. The Disposable from
                        // onSubscribe is not stored, so this class holds no state between calls.
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
