/*
 * Fetches the city-level entries for one address code from the remote app service. The result is
 * an AbsNewBaseModel wrapping a list of the CityListBean type nested inside GetAreaListModel. The
 * request runs on the io scheduler, and the result or error reaches the callback on the Android
 * main thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.AbsNewBaseModel;
import com.alrezo.tornado.model.bean.GetAreaListModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.BaseRemoteSource;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.sourceInterface.GetAreasListSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class RemoteGetAreasListSource extends BaseRemoteSource implements GetAreasListSource {

    @Override
    public void getAreas(String addCode, final MyBaseCallback<AbsNewBaseModel<List<GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean.CityListBean>>> callback) {
        MyAppService.myAppService.getAreas(addCode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<AbsNewBaseModel<List<GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean.CityListBean>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Each call overwrites the handle stored by the previous one.
                mDisposable = d;
            }

            @Override
            public void onError(Throwable e) {
                // ResponseError.handle converts the failure, and the callback receives only that
                // converted value.
                callback.onNotAvailable(ResponseError.handle(e));
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(AbsNewBaseModel<List<GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean.CityListBean>> value) {
                // An empty city list is still delivered here as a normal result rather than as an
                // error.
                callback.onLoaded(value);
            }
        });
    }
}
