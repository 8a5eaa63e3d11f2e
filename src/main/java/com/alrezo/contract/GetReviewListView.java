/*
 * One failure callback with a message serves four success callbacks: getEduReviewSuccess takes an
 * EducoursesReviewListModel, while the Haoping, Zhongping and Chaping variants each take a list of
 * ReviewListContentReviewModel.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.EvaluateReviewList.EducoursesReviewListModel;
import com.alrezo.model.bean.reviewList.ReviewListContentReviewModel;

import java.util.List;

public interface GetReviewListView extends BaseView {
    void getReviewListFail(String msg);
    void getEduReviewSuccess(EducoursesReviewListModel model);
    void getHaopingSuccess(List<ReviewListContentReviewModel> list);
    void getZhongpingSuccess(List<ReviewListContentReviewModel> list);
    void getChapingSuccess(List<ReviewListContentReviewModel> list);

}
