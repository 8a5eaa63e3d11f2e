/*
 * Two paged review-list requests that share one callback interface; each call takes a community
 * ID, a goods ID and a page.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.EvaluateReviewList.EducoursesReviewListModel;
import com.alrezo.tornado.model.bean.reviewList.ReviewListModel;

public interface GetReviewListSource {

    /**
     * Both requests take this type; it has one success method per result model and a single
     * failure method.
     */
    interface getReviewListSourceCallback {

        void onLoaded(ReviewListModel tezhengListModel);
        void onLoaded_evaluate(EducoursesReviewListModel tezhengListModel);

        void onNorAvailable(String msg);
    }


    void getReviewList(int communityID, int goodsID, int page, getReviewListSourceCallback callback);

    void getEducoursesReviewList(int communityID, int goodsID, int page, getReviewListSourceCallback callback);
}
