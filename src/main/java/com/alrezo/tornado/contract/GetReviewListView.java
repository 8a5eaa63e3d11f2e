/*
 * Extends BaseView with three success callbacks that each take a List of
 * ReviewListContentReviewModel, one taking an EducoursesReviewListModel, and a single failure
 * callback taking a message shared by all of them.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.EvaluateReviewList.EducoursesReviewListModel;
import com.alrezo.tornado.model.bean.reviewList.ReviewListContentReviewModel;

import java.util.List;

public interface GetReviewListView extends BaseView {
    void getHaopingSuccess(List<ReviewListContentReviewModel> list);

    void getZhongpingSuccess(List<ReviewListContentReviewModel> list);

    void getChapingSuccess(List<ReviewListContentReviewModel> list);

    void getEduReviewSuccess(EducoursesReviewListModel educoursesReviewListModel);

    void getReviewListFail(String message);
}
