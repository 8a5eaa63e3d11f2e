/*
 * Saves a template, given as one JSON string, by passing it to the shared MyAppService client,
 * then reports the server's NewBaseModel or an error to the caller's callback. Network work runs
 * on the RxJava IO scheduler and the callback methods run on the Android main thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.NewBaseModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.BaseRemoteSource;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.sourceInterface.SaveTemplateInfoSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteSaveTemplateInfoSource extends BaseRemoteSource implements SaveTemplateInfoSource {
    /**
     * @param templateInfoJson 模板json字符串
     * @param callback         返回 NewBaseModel
     */

    @Override
    public void saveTemplateInfo(String templateInfoJson, MyBaseCallback<NewBaseModel> callback) {
        // The JSON is forwarded as given, with no parsing or checks in this class.
        MyAppService.myAppService.saveTemplateInfo(templateInfoJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NewBaseModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stores the handle in the inherited mDisposable field, replacing whatever
                        // an earlier call left there.
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(NewBaseModel value) {
                        callback.onLoaded(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // ResponseError.handle turns the Throwable into the value that
                        // onNotAvailable expects.
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
