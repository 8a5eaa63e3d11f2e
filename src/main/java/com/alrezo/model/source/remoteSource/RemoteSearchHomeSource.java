/*
 * Runs a home search against the remote API with tag, sort and order, sale type, keyword, subtype
 * ids and paging values, and returns a SearchDataBean through a MyBaseCallback. The request is
 * subscribed on the io scheduler and observed on the Android main thread.
 */
package com.alrezo.model.source.remoteSource;

import com.alrezo.model.bean.SearchDataBean;
import com.alrezo.model.http.MyApiService;
import com.alrezo.model.http.MyRetrofit;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.sourceInterface.SearchHomeSource;
import com.alrezo.utils.ResponseError;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RemoteSearchHomeSource implements SearchHomeSource {
    @Override
    public void searchHome(int tag, String sort, String order, int saleType, String keyword, String subTypeIds, int pageSize, int page,
                           MyBaseCallback<SearchDataBean> callback) {
        // All eight arguments are forwarded in the order received; pageSize and page are not
        // validated here, so a zero or negative value goes to the server as is.
        MyRetrofit.getRetrofit().create(MyApiService.class).searchHome(tag, sort, order, saleType, keyword, subTypeIds, pageSize, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SearchDataBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SearchDataBean baseModel) {
                        callback.onLoaded(baseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are mapped by ResponseError.handle before onNotAvailable sees
                        // them.
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
