/*
 * Loads one page of goods for a type, filtered and sorted by many caller options, and hands it to
 * a MyBaseCallback on the Android main thread. The groupList method calls the
 * getNewTypeByGoodsList endpoint. The network call runs on the io scheduler, and errors are
 * converted by ResponseError.handle before onNotAvailable.
 */
package com.alrezo.model.source.remoteSource;

import com.alrezo.model.bean.GroupListModel;
import com.alrezo.model.http.MyApiService;
import com.alrezo.model.http.MyRetrofit;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.sourceInterface.GroupListSource;
import com.alrezo.utils.ResponseError;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RemoteGroupListSource implements GroupListSource {


    @Override
    public void groupList(int typeID, int memberID, int activityTag, String sort, int treeDirection,
                          String keyword, String goodsTypeIDs, String diySysTypeIDs,String sortType,int pageIndex, final MyBaseCallback<GroupListModel> baseCallback) {
        // The arguments are forwarded in declaration order, except that a fixed 20 is inserted
        // between sortType and pageIndex. Any reordering of these positional arguments must match
        // the endpoint signature exactly, because several of them share the String and int types
        // and the compiler would not catch a swap.
        MyRetrofit.getRetrofit().create(MyApiService.class).getNewTypeByGoodsList(typeID,memberID,activityTag,sort,treeDirection,keyword,goodsTypeIDs,
                diySysTypeIDs, sortType,20, pageIndex).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<GroupListModel>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GroupListModel value) {

                // The list page is delivered as received, even when it is empty.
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
