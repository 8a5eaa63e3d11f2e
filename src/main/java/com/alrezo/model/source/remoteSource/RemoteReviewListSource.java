/*
 * Loads paged review lists from the remote API in two variants, one keyed by user and goods and
 * one keyed by course and review result, both reporting to the same getReviewListSourceCallback.
 * Each runs its request on the io scheduler and delivers on the Android main thread. Success is
 * routed to onLoaded or onLoaded_evaluate depending on which method was called, while failure from
 * either goes to onNorAvailable, so a shared callback can tell the two apart only by the success
 * method.
 */
package com.alrezo.model.source.remoteSource;

import com.alrezo.model.bean.EvaluateReviewList.EducoursesReviewListModel;
import com.alrezo.model.bean.reviewList.ReviewListModel;
import com.alrezo.model.http.MyApiService;
import com.alrezo.model.http.MyRetrofit;
import com.alrezo.model.source.sourceInterface.GetReviewListSource;
import com.alrezo.utils.ResponseError;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RemoteReviewListSource implements GetReviewListSource {

    @Override
    public void getReviewList(int userID, int goodsID, int page, getReviewListSourceCallback callback) {
        // userID, goodsID and page are passed to getReviewList in that order; the page number is
        // forwarded as given, with no bounds check here.
        MyRetrofit.getRetrofit().create(MyApiService.class).getReviewList(userID, goodsID, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ReviewListModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ReviewListModel reviewListModel) {
                        callback.onLoaded(reviewListModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onNorAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getEducoursesReviewList(int coursesID, int reviewResult, int page, getReviewListSourceCallback callback) {
        // This path calls getEducourseReviewList and receives a different model type,
        // EducoursesReviewListModel, which is why its success reaches onLoaded_evaluate instead of
        // onLoaded.
        MyRetrofit.getRetrofit().create(MyApiService.class).getEducourseReviewList(coursesID, reviewResult, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EducoursesReviewListModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EducoursesReviewListModel educoursesReviewListModel) {
                        callback.onLoaded_evaluate(educoursesReviewListModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onNorAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
