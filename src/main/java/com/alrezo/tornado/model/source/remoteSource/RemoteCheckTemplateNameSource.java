/*
 * Checks a template name together with a template ID on the server and returns an
 * AbsNewBaseModel<String> through a MyBaseCallback. It subscribes on the IO scheduler, delivers on
 * the Android main thread and keeps the subscription in the base class field.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.AbsNewBaseModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.BaseRemoteSource;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.sourceInterface.CheckTemplateNameSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteCheckTemplateNameSource extends BaseRemoteSource implements CheckTemplateNameSource {
    /**
     * templateID is a boxed Integer, so null can be passed and is forwarded unchanged; what the
     * server does with it is not decided here.
     */
    @Override
    public void checkTemplateName(String templateName,Integer templateID, MyBaseCallback<AbsNewBaseModel<String>> callback) {
        MyAppService.myAppService.checkTemplateName(templateName,templateID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AbsNewBaseModel<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Replaces any handle stored by an earlier call on this instance.
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(AbsNewBaseModel<String> absNewBaseModel) {
                        callback.onLoaded(absNewBaseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is converted by ResponseError.handle before it reaches the
                        // callback.
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    // Completion adds nothing; the result reaches the caller only through onNext.
                    @Override
                    public void onComplete() {

                    }
                });
    }
}
