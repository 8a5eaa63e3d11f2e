/*
 * Asks the remote service to add a group and hands the returned GroupUserInfoModel to a
 * MyBaseCallback. addGroup chains the call straight from MyRetrofit without any arguments,
 * subscribes on the io scheduler and observes on the Android main thread. The Disposable is saved
 * in the inherited mDisposable for getDisposable. A model goes to onLoaded, and an error becomes
 * text through ResponseError.handle for onNotAvailable.
 */
package com.alrezo.model.source.remoteSource;

import com.alrezo.model.bean.GroupUserInfoModel;
import com.alrezo.model.http.MyApiService;
import com.alrezo.model.http.MyRetrofit;
import com.alrezo.model.source.BaseRemoteSource;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.sourceInterface.AddGroupSource;
import com.alrezo.utils.ResponseError;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RemoteAddGroupSource extends BaseRemoteSource implements AddGroupSource {
    @Override
    public void addGroup(final MyBaseCallback<GroupUserInfoModel> callback) {
        MyRetrofit.getRetrofit()
                  .create(MyApiService.class)
                  .addGroup()
                  .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                  .subscribe(new Observer<GroupUserInfoModel>() {
                      @Override
                      public void onComplete() {
                          
                      }

                      @Override
                      public void onSubscribe(Disposable d) {
                          // Each call replaces the previous value, so only the latest request's
                          // handle stays reachable.
                          mDisposable = d;
                      }

                      @Override
                      public void onError(Throwable e) {
                          callback.onNotAvailable(ResponseError.handle(e));
                      }

                      @Override
                      public void onNext(GroupUserInfoModel groupUserInfoModel) {
                          callback.onLoaded(groupUserInfoModel);
                      }

                  });
    }
}
