/*
 * Loads one page of the supermarket docking list for a member, filtered by keyword type, keyword
 * and activity tag and ordered by sort and order. The page goes to a MyBaseCallback on the Android
 * main thread, and errors are converted by ResponseError.handle first. Unlike most sibling
 * sources, this class extends BaseRemoteSource and keeps the subscription in the inherited
 * mDisposable field.
 */
package com.alrezo.model.source.remoteSource;

import com.alrezo.model.bean.SupermarketModel;
import com.alrezo.model.http.MyApiService;
import com.alrezo.model.http.MyRetrofit;
import com.alrezo.model.source.BaseRemoteSource;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.sourceInterface.GetSupermarketDockingListSource;
import com.alrezo.utils.ResponseError;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RemoteGetSupermarketDockingListSource extends BaseRemoteSource implements GetSupermarketDockingListSource {

    @Override
    public void getSupermarketDockingList(int memberID, String keywordType, String keyword, int activityTag, String sort, String order, int pageIndex, final MyBaseCallback<SupermarketModel> baseCallback) {
        // A fixed 8 is passed in the argument slot between order and pageIndex. Every
        // caller-supplied value is forwarded in the same order it was received.
        MyRetrofit.getRetrofit().create(MyApiService.class).getSupermarketDockingList(memberID, keywordType, keyword, activityTag, sort, order, 8, pageIndex).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SupermarketModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Each call overwrites mDisposable with the newest subscription, so only the
                // latest request can be disposed through this field.
                mDisposable = d;
            }

            @Override
            public void onNext(SupermarketModel value) {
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
