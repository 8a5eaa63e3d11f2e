/*
 * Loads two kinds of review lists from RemoteReviewListSource and reports them to a
 * GetReviewListView that this presenter holds in its own field. Both request methods pass a
 * callback of the same interface, which has one method per response type. Each request implements
 * only the method for its own response and leaves the other empty. Every callback checks the field
 * first, and detachPresenter clears it, so responses that arrive after detach are dropped.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.GetReviewListView;
import com.alrezo.tornado.model.bean.EvaluateReviewList.EducoursesReviewListModel;
import com.alrezo.tornado.model.bean.reviewList.ReviewListModel;
import com.alrezo.tornado.model.source.remoteSource.RemoteReviewListSource;
import com.alrezo.tornado.model.source.sourceInterface.GetReviewListSource;

public class GetReviewListPresenter extends BasePresenter<GetReviewListView> {


        /**
         * Held in addition to the attachPresenter call; this field is the one the callbacks read
         * and detachPresenter clears.
         */
        private GetReviewListView getReviewListView;
        private RemoteReviewListSource remoteReviewListSource;

        public GetReviewListPresenter(GetReviewListView getReviewListView) {
                this.getReviewListView = getReviewListView;
                attachPresenter(getReviewListView);
                remoteReviewListSource = new RemoteReviewListSource();
        }

        /**
         * A successful response is split into three view calls, getHaopingSuccess,
         * getZhongpingSuccess and getChapingSuccess, made in that order from the same content
         * object.
         */
        public void GetReviewListView(int userID, int goodsID, int page) {
                remoteReviewListSource.getReviewList(userID, goodsID, page, new GetReviewListSource.getReviewListSourceCallback() {
                        @Override
                        public void onLoaded(ReviewListModel res) {
                                if (getReviewListView != null) {
                                        if (res.getResult().equals("success")) {
                                                getReviewListView.getHaopingSuccess(res.getContent().getHaoPing());
                                                getReviewListView.getZhongpingSuccess(res.getContent().getZhongPing());
                                                getReviewListView.getChapingSuccess(res.getContent().getChaPing());
                                        } else if (res.getResult().equals("fail")) {
                                                getReviewListView.getReviewListFail(res.getError());
                                        }
                                }
                        }

                        @Override
                        public void onLoaded_evaluate(EducoursesReviewListModel res) {

                        }

                        @Override
                        public void onNorAvailable(String error) {
                                if (getReviewListView != null) {
                                        getReviewListView.getReviewListFail(error);
                                }
                        }

                });
        }

        //教育评论
        public void GetEducoursesReviewListView(int coursesID, int reviewResult, int page) {
                // Follows the same flow as GetReviewListView, but the whole
                // EducoursesReviewListModel goes to getEduReviewSuccess. The same
                // getReviewListFail handles failures for both requests.
                remoteReviewListSource.getEducoursesReviewList(coursesID, reviewResult, page, new GetReviewListSource.getReviewListSourceCallback() {
                        @Override
                        public void onLoaded_evaluate(EducoursesReviewListModel res) {
                                if (getReviewListView != null) {
                                        if (res.getResult().equals("success")) {
                                                getReviewListView.getEduReviewSuccess(res);
                                        } else if (res.getResult().equals("fail")) {
                                                getReviewListView.getReviewListFail(res.getError());
                                        }
                                }
                        }

                        @Override
                        public void onLoaded(ReviewListModel res) {
                        }

                        @Override
                        public void onNorAvailable(String error) {
                                if (getReviewListView != null) {
                                        getReviewListView.getReviewListFail(error);
                                }
                        }
                });
        }


        @Override
        public void detachPresenter() {
                this.getReviewListView = null;
        }

}
