/*
 * Fetches the list of express templates and reports it through a MyBaseCallback. The list arrives
 * inside an AbsNewBaseModel wrapper, which is passed on whole. The subscription handle is kept in
 * the mDisposable field from BaseRemoteSource. The request runs on the IO scheduler, and both
 * callback methods run on the Android main thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.AbsNewBaseModel;
import com.alrezo.tornado.model.bean.ExpressTemplateModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.BaseRemoteSource;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.sourceInterface.GetFreightManagementListSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class RemoteGetFreightManagementListSource extends BaseRemoteSource implements GetFreightManagementListSource {
    @Override
    public void getFreightManagementList(final MyBaseCallback<AbsNewBaseModel<List<ExpressTemplateModel>>> callback) {
        MyAppService.myAppService.getFreightManagementList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AbsNewBaseModel<List<ExpressTemplateModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Each call replaces the previously stored handle on this instance.
                        mDisposable = d;
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onNext(AbsNewBaseModel<List<ExpressTemplateModel>> model) {
                        // No size check is made, so an empty or null list inside the wrapper still
                        // goes to onLoaded, not onNotAvailable.
                        callback.onLoaded(model);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
