/*
 * Fetches one article by its id from the remote API and hands the ArticleModel to a
 * MyBaseCallback. The subscription is kept in the mDisposable field inherited from
 * BaseRemoteSource. The request runs on an RxJava IO thread and the outcome is delivered on the
 * Android main thread.
 */
package com.alrezo.model.source.remoteSource;

import com.alrezo.model.bean.ArticleModel;
import com.alrezo.model.http.MyApiService;
import com.alrezo.model.http.MyRetrofit;
import com.alrezo.model.source.BaseRemoteSource;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.sourceInterface.GetArticleDetailsSource;
import com.alrezo.utils.ResponseError;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RemoteGetArticleDetailsSource extends BaseRemoteSource implements GetArticleDetailsSource {
    @Override
    public void getArticleDetails(String artcileId, MyBaseCallback<ArticleModel> callback) {
        // The second argument is always the string "0". Callers cannot vary it, and only artcileId
        // changes between requests.
        MyRetrofit.getRetrofit().create(MyApiService.class).getArticleDetails(artcileId, "0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ArticleModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Each call overwrites the stored handle, so disposing mDisposable stops
                        // only the most recent article request.
                        mDisposable = d;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The callback receives the error converted by ResponseError.handle, never
                        // the raw Throwable.
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(ArticleModel articleModel) {
                        callback.onLoaded(articleModel);
                    }
                });
    }
}
