/*
 * Loads one page of a merchant's goods group list for a user and passes it to a MyBaseCallback on
 * the Android main thread. The groupList method calls the getNewGoodsList endpoint with merchant
 * ID, user ID and page in that order. The network call runs on the io scheduler. Errors are mapped
 * by ResponseError.handle before onNotAvailable.
 */
package com.alrezo.model.source.remoteSource;

import com.alrezo.model.bean.GroupGoodsListModel;
import com.alrezo.model.http.MyApiService;
import com.alrezo.model.http.MyRetrofit;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.sourceInterface.GroupGoodsListSource;
import com.alrezo.utils.ResponseError;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RemoteGoodsGroupListSource implements GroupGoodsListSource {


    @Override
    public void groupList(int merchantID,int userID, int page, final MyBaseCallback<GroupGoodsListModel> baseCallback) {
        // No page size or other constants are added; only the three caller values go to the
        // endpoint.
        MyRetrofit.getRetrofit().create(MyApiService.class).getNewGoodsList(merchantID,userID,page).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<GroupGoodsListModel>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GroupGoodsListModel value) {
                baseCallback.onLoaded(value);
            }

            @Override
            public void onError(Throwable e) {
                baseCallback.onNotAvailable(ResponseError.handle(e));

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
