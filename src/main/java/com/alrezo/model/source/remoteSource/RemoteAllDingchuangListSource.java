/*
 * Requests a page of dingchuang list entries matching the given filters and reports it through an
 * AllDingchuangListSourceCallback. getAllDingchuangList forwards userID, merchantID, typeID2,
 * keyword, order, sort and page, in that order, to the service method of the same name. It then
 * subscribes on the io scheduler and observes on the Android main thread. A DingchuangListModel
 * goes to onLoaded, and any error is converted by ResponseError.handle and passed to
 * onNotAvailable.
 */
package com.alrezo.model.source.remoteSource;

import com.alrezo.model.bean.dingchuanglist.DingchuangListModel;
import com.alrezo.model.http.MyApiService;
import com.alrezo.model.http.MyRetrofit;
import com.alrezo.model.source.sourceInterface.AllDingchuangListSource;
import com.alrezo.utils.ResponseError;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RemoteAllDingchuangListSource implements AllDingchuangListSource {

    @Override
    public void getAllDingchuangList(int userID, int merchantID, int typeID2, String keyword, String order, String sort, int page, final AllDingchuangListSourceCallback callback) {
        // Four ints and three Strings share this signature, so swapping keyword, order and sort,
        // or any two of the ints, still compiles; the positions must match the service method's
        // parameters.
        Observable<DingchuangListModel> dingchuangListModelObservable =
                MyRetrofit.getRetrofit().create(MyApiService.class)
                          .getAllDingchuangList(userID, merchantID, typeID2, keyword, order, sort, page);
        dingchuangListModelObservable.subscribeOn(Schedulers.io())
                                     .observeOn(AndroidSchedulers.mainThread())
                                     .subscribe(new Observer<DingchuangListModel>() {
                                         @Override
                                         public void onSubscribe(Disposable d) {

                                         }

                                         @Override
                                         public void onError(Throwable e) {
                                             callback.onNotAvailable(ResponseError.handle(e));
                                         }

                                         @Override
                                         public void onComplete() {

                                         }

                                         @Override
                                         public void onNext(DingchuangListModel dingchuangListModel) {
                                             callback.onLoaded(dingchuangListModel);
                                         }
                                     });
    }

}
