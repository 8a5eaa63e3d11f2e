/*
 * Uploads agency spread info, two image strings plus text content, through the shared MyAppService
 * client and reports the outcome to a MyBaseCallback. The call runs on the RxJava IO scheduler and
 * its callbacks arrive on the Android main thread, so UI code can handle them directly.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.AgencySpreadInfoModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.BaseRemoteSource;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.sourceInterface.SaveOrUpdateAgencySpreadInfoSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteSaveOrUpdateAgencySpreadInfoSource extends BaseRemoteSource implements SaveOrUpdateAgencySpreadInfoSource {

    @Override
    public void saveOrUpdateAgencySpreadInfo(String imageOne, String imageTwo, String content, MyBaseCallback<AgencySpreadInfoModel> callback) {
        MyAppService.myAppService.saveOrUpdateAgencySpreadInfo(imageOne, imageTwo, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AgencySpreadInfoModel>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Each call overwrites the inherited mDisposable, so only the latest
                        // request's handle stays here.
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(AgencySpreadInfoModel model) {
                        callback.onLoaded(model);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are converted by ResponseError.handle before they reach
                        // onNotAvailable, and the Observable emits nothing more after this.
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    // Left empty because results are delivered only in onNext.
                    @Override
                    public void onComplete() {

                    }
                });
    }
}
