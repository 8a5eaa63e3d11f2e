/*
 * Fetches one express template by its freight management id and reports it through a
 * MyBaseCallback. The result arrives wrapped in AbsNewBaseModel, and the whole wrapper is handed
 * on, not just the template inside it. The subscription handle goes to the mDisposable field from
 * BaseRemoteSource. The request runs on the IO scheduler and is observed on the Android main
 * thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.AbsNewBaseModel;
import com.alrezo.tornado.model.bean.ExpressTemplateModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.BaseRemoteSource;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.sourceInterface.GetFreightManagementDetailInfoSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteGetFreightManagementDetailInfoSource extends BaseRemoteSource implements GetFreightManagementDetailInfoSource {
    @Override
    public void getFreightManagementDetailInfo(int freightManagementKeyId, final MyBaseCallback<AbsNewBaseModel<ExpressTemplateModel>> callback) {
        MyAppService.myAppService.getFreightManagementDetailInfo(freightManagementKeyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AbsNewBaseModel<ExpressTemplateModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Overwritten on every call, so only the latest request's handle remains
                        // on the instance.
                        mDisposable = d;
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onNext(AbsNewBaseModel<ExpressTemplateModel> model) {
                        // No unwrapping or status check happens here; whatever the wrapper carries
                        // is left for the callback to inspect.
                        callback.onLoaded(model);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
