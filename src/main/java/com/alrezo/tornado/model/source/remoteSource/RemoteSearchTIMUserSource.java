/*
 * Runs the service's searchTIMUser query for a keyword, one page at a time, through the shared
 * MyAppService client, and reports the TIMUserModel result or a handled error to a MyBaseCallback.
 * Callers choose only the keyword and the page number. The call runs on the RxJava IO scheduler
 * and its callbacks on the Android main thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.TIMUserModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.BaseRemoteSource;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.sourceInterface.SearchTIMUserSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteSearchTIMUserSource extends BaseRemoteSource implements SearchTIMUserSource {
    /**
     * @param keyword       搜索关键字
     * @param page : 页面
     * @param callback：回调函数
     **/

    @Override
    public void searchTIMUser(String keyword, int page, MyBaseCallback<TIMUserModel> callback) {
        // 每页固定 20 条
        MyAppService.myAppService.searchTIMUser(keyword, 20, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TIMUserModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Saves the handle in the inherited mDisposable, so a new search replaces
                        // the handle of the previous one.
                        mDisposable = d;
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onNext(TIMUserModel value) {
                        callback.onLoaded(value);
                    }

                    // Left empty because the page arrives in onNext.
                    @Override
                    public void onComplete() {

                    }
                });
    }

}
