/*
 * Loads paged review lists through MyAppService for two kinds of target. Goods reviews are keyed
 * by user id and goods id; course reviews are keyed by course id and a reviewResult value. Both
 * methods share one callback type but report success through different methods: onLoaded receives
 * a ReviewListModel and onLoaded_evaluate receives an EducoursesReviewListModel. Errors from
 * either method go to onNorAvailable after ResponseError.handle. Requests run on an IO thread and
 * callbacks run on the Android main thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.EvaluateReviewList.EducoursesReviewListModel;
import com.alrezo.tornado.model.bean.reviewList.ReviewListModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.GetReviewListSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteReviewListSource implements GetReviewListSource {
    /**
     * page is passed on exactly as given and this class does no paging of its own. The caller must
     * track which page to request next.
     */
    @Override
    public void getReviewList(int userID, int goodsID, int page, final getReviewListSourceCallback callback) {

        MyAppService.myAppService.getReviewList(userID, goodsID, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ReviewListModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onNorAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onNext(ReviewListModel reviewListModel) {

                        callback.onLoaded(reviewListModel);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void getEducoursesReviewList(int coursesID, int reviewResult, int page, final getReviewListSourceCallback callback) {

        // coursesID, reviewResult and page go to the service in that order. The response type
        // differs from that of getReviewList, which is why a separate callback method receives it.
        MyAppService.myAppService.getEducourseReviewList(coursesID, reviewResult, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EducoursesReviewListModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onNorAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onNext(EducoursesReviewListModel educoursesReviewListModel) {

                        // A caller listening only on onLoaded gets nothing from this method. It
                        // must implement onLoaded_evaluate to see course reviews.
                        callback.onLoaded_evaluate(educoursesReviewListModel);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

}
