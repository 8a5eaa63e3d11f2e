/*
 * Runs the service's searchHome query by forwarding ten filter, sorting and paging values to the
 * shared MyAppService client. The resulting SearchDataBean, or a handled error, goes to a
 * MyBaseCallback. The request executes on the RxJava IO scheduler and results arrive on the
 * Android main thread. Unlike the sources that extend BaseRemoteSource, this class keeps no
 * subscription handle.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.SearchDataBean;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.sourceInterface.SearchHomeSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteSearchHomeSource implements SearchHomeSource {
    /**
     * @param tag        搜索端标识
     * @param filter     搜索算法
     * @param sort       排序方式
     * @param order      搜索范围
     * @param saleType   销售类型
     * @param keyword    搜索关键词
     * @param subTypeIds 用户选择的分类ID
     * @param shopFilter 是否距离排序
     * @param pageSize   每页条数
     * @param page       页码
     **/

    @Override
    public void searchHome(int tag, String filter, String sort, String order, int saleType, String keyword, String subTypeIds, int shopFilter, int pageSize, int page, MyBaseCallback<SearchDataBean> callback) {
        // All ten arguments go to the service in declaration order, so any reordering of
        // parameters here must be mirrored in the service call.
        MyAppService.myAppService.searchHome(tag, filter, sort, order, saleType, keyword, subTypeIds, shopFilter, pageSize, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SearchDataBean>() {

                    @Override
                    public void onError(Throwable e) {
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onNext(SearchDataBean baseModel) {
                        // The parameter is named baseModel but holds the SearchDataBean returned
                        // by the search.
                        callback.onLoaded(baseModel);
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
