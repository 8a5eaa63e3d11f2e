/*
 * Two paged review-list fetches take identical parameters and share one callback type, and that
 * callback has a separate success method for each result model.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.EvaluateReviewList.EducoursesReviewListModel;
import com.alrezo.model.bean.reviewList.ReviewListModel;

public interface GetReviewListSource {
    //获取评论列表
    void getReviewList(int id, int page, int typeId, getReviewListSourceCallback getDetailsInfoSourceCallback);
    //获取课程评论列表
    void getEducoursesReviewList(int id, int page, int typeId, getReviewListSourceCallback getDetailsInfoSourceCallback);

    /**
     * An implementer must provide both success methods even if it uses only one fetch; the failure
     * method is spelled onNorAvailable.
     */
    public interface  getReviewListSourceCallback{
        void onLoaded(ReviewListModel reviewListModel);
        void onLoaded_evaluate(EducoursesReviewListModel reviewListModel);
        void onNorAvailable(String msg);
    }
}
