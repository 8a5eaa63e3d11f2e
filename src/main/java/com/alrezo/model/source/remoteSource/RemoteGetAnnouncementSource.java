/*
 * Fetches the current announcement from the remote API and passes the GetAnnouncementModel to a
 * MyBaseCallback. The call takes no parameters, keeps its subscription in the mDisposable field
 * inherited from BaseRemoteSource, runs on an RxJava IO thread and reports on the Android main
 * thread.
 */
package com.alrezo.model.source.remoteSource;

import com.alrezo.model.bean.GetAnnouncementModel;
import com.alrezo.model.http.MyApiService;
import com.alrezo.model.http.MyRetrofit;
import com.alrezo.model.source.BaseRemoteSource;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.sourceInterface.GetAnnouncementSource;
import com.alrezo.utils.ResponseError;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RemoteGetAnnouncementSource extends BaseRemoteSource implements GetAnnouncementSource {
    @Override
    public void getAnnouncement(MyBaseCallback<GetAnnouncementModel> callback) {
        // Returns at once. The callback is invoked later, and it must stay effectively final
        // because the anonymous observer captures it.
        MyRetrofit.getRetrofit().create(MyApiService.class).getAnnouncement()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetAnnouncementModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The stored handle is replaced by each new call, so only the newest
                        // announcement request stays disposable through the field.
                        mDisposable = d;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are turned into the callback's error form by
                        // ResponseError.handle.
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(GetAnnouncementModel getAnnouncementModel) {
                        callback.onLoaded(getAnnouncementModel);
                    }
                });

    }
}
