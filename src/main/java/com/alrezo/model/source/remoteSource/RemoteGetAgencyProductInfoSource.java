/*
 * Searches agency products by keyword, one page at a time, optionally limited to recommended
 * products, and hands the AgencyProductInfoModel to a MyBaseCallback. The subscription handle goes
 * into the inherited mDisposable field. The request runs on an RxJava IO thread and the result is
 * delivered on the Android main thread.
 */
package com.alrezo.model.source.remoteSource;

import com.alrezo.model.bean.AgencyProductInfoModel;
import com.alrezo.model.http.MyApiService;
import com.alrezo.model.http.MyRetrofit;
import com.alrezo.model.source.BaseRemoteSource;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.sourceInterface.GetAgencyProductInfoSource;
import com.alrezo.utils.ResponseError;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RemoteGetAgencyProductInfoSource extends BaseRemoteSource implements GetAgencyProductInfoSource {
    /**
     * isRecommendedProducts is an int flag and keyword a String, and both are passed as given.
     * Neither an empty keyword nor a page number is checked here.
     */
    @Override
    public void getAgencyProductInfoList(int isRecommendedProducts, String keyword, int pageIndex, MyBaseCallback<AgencyProductInfoModel> callback) {
        MyRetrofit.getRetrofit().create(MyApiService.class).getAgencyProductInfoList(isRecommendedProducts, keyword, pageIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AgencyProductInfoModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Overwrites any earlier handle, so during rapid repeated searches only
                        // the latest request can be disposed through mDisposable.
                        mDisposable = d;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The Throwable is converted by ResponseError.handle, so the callback gets
                        // the same error form as the other sources.
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(AgencyProductInfoModel agencyProductInfoModel) {
                        callback.onLoaded(agencyProductInfoModel);
                    }
                });
    }
}
