/*
 * Requests the template info list for a user and page and forwards it to a MyBaseCallback on the
 * Android main thread. The Retrofit service proxy is created per call, and the network work runs
 * on the io scheduler. Errors are mapped by ResponseError.handle before onNotAvailable is called.
 * The interface method is named getTemplateInfoListSource, but it calls the getTemplateInfoList
 * endpoint.
 */
package com.alrezo.model.source.remoteSource;

import com.alrezo.model.bean.TemplateInfoListModel;
import com.alrezo.model.http.MyApiService;
import com.alrezo.model.http.MyRetrofit;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.sourceInterface.GetTemplateInfoListSource;
import com.alrezo.utils.ResponseError;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RemoteGetTemplateInfoListSource implements GetTemplateInfoListSource {
    @Override
    public void getTemplateInfoListSource(int userID,int page, final MyBaseCallback<TemplateInfoListModel> baseCallback) {
        // A fixed 200 is inserted between userID and page; only the user and page come from the
        // caller.
        MyRetrofit.getRetrofit().create(MyApiService.class).getTemplateInfoList(userID,200,page).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<TemplateInfoListModel>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(TemplateInfoListModel value) {

                // The model is passed on as received; no content or status check is made here.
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
