/*
 * Forwards search criteria (type, sort, order, filter, city, user and merchant IDs, keyword and
 * page) to the service's searchCommodityShop request. It reports the SearchDataBean, or a handled
 * error, to a SearchSourceCallback. The request is subscribed on the RxJava IO scheduler and
 * observed on the Android main thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.SearchDataBean;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.SearchSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteSearchSource implements SearchSource {

    @Override
    public void search(int tag, int typeID, String sort, String order, String filter, String city, int userID, int merchantID, String keyword, int page, SearchSourceCallback callback) {
        // Parameters are passed positionally, so the service method must accept them in this same
        // order.
        MyAppService.myAppService.searchCommodityShop(tag, typeID, sort, order, filter, city, userID, merchantID, keyword, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SearchDataBean>() {

                    @Override
                    public void onError(Throwable e) {
                        // ResponseError.handle converts the Throwable for onNotAvailable.
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onNext(SearchDataBean value) {
                        callback.onLoaded(value);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }
}
