/*
 * Fetches a page of the live list for a member and state, with the caller choosing both the page
 * index and the page size. The result goes to a LiveListSourceCallback on the Android main thread.
 * The request calls the getCoursesList endpoint and runs on the io scheduler, and errors are
 * mapped by ResponseError.handle.
 */
package com.alrezo.model.source.remoteSource;

import com.alrezo.model.bean.LiveListBean;
import com.alrezo.model.http.MyApiService;
import com.alrezo.model.http.MyRetrofit;
import com.alrezo.model.source.sourceInterface.LiveListSource;
import com.alrezo.utils.ResponseError;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RemoteLiveListSource implements LiveListSource {


    @Override
    public void getLiveList(int memberID, int state,int pageIndex,int pageSize, final LiveListSourceCallback  liveListSourceCallback) {
        // Unlike some sibling sources, nothing here is a fixed value: pageIndex and pageSize both
        // come from the caller, in that order after state.
        MyRetrofit.getRetrofit().create(MyApiService.class).getCoursesList(memberID,state,pageIndex,pageSize).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<LiveListBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(LiveListBean value) {

                liveListSourceCallback.onLoaded(value);
            }

            @Override
            public void onError(Throwable e) {
                liveListSourceCallback.onNotAvailable(ResponseError.handle(e));

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
