/*
 * Searches through the remote searchCommodityShop endpoint, filtered by type, city, user, merchant
 * and keyword, and reports the SearchDataBean result to a SearchSourceCallback. The request runs
 * on the io scheduler and the callback is reached on the Android main thread.
 */
package com.alrezo.model.source.remoteSource;

import com.alrezo.model.bean.SearchDataBean;
import com.alrezo.model.http.MyApiService;
import com.alrezo.model.http.MyRetrofit;
import com.alrezo.model.source.sourceInterface.SearchSource;
import com.alrezo.utils.ResponseError;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RemoteSearchSource implements SearchSource{
    @Override
    public void search(int tag, int typeID, String sort, String order, String filter, String city, int userID, int merchantID, String keyword, int page, SearchSourceCallback callback) {
        // The ten search arguments are forwarded positionally; swapping two same-typed ones such
        // as userID and merchantID would still compile but send a different query.
        MyRetrofit.getRetrofit().create(MyApiService.class).searchCommodityShop(tag, typeID, sort, order, filter, city, userID, merchantID, keyword, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SearchDataBean>() {
                    // The Disposable is not kept, so this class holds no handle with which to
                    // cancel a running search.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SearchDataBean searchDataBean) {
                        callback.onLoaded(searchDataBean);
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
