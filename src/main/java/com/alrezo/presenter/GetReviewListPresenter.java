/*
 * Loads review lists for two kinds of target, goods for a user and courses, through one remote
 * source and one shared callback type. Each request fills in only the callback branch for its own
 * model type and leaves the other branch empty. The presenter keeps its own reference to the view,
 * set in the constructor and cleared by detachPresenter. Every callback checks that reference
 * before touching the view, so replies arriving after detach are ignored.
 */
package com.alrezo.presenter;

import com.alrezo.contract.GetReviewListView;
import com.alrezo.model.bean.EvaluateReviewList.EducoursesReviewListModel;
import com.alrezo.model.bean.reviewList.ReviewListModel;
import com.alrezo.model.source.remoteSource.RemoteReviewListSource;
import com.alrezo.model.source.sourceInterface.GetReviewListSource;

public class GetReviewListPresenter extends BasePresenter<GetReviewListView> {
    /**
     * This is the presenter's own copy of the view passed to attachPresenter, and it is the only
     * reference the callbacks use. Clearing it in detachPresenter therefore silences them.
     */
    private GetReviewListView getReviewListView;
    private RemoteReviewListSource remoteReviewListSource;

    public GetReviewListPresenter(GetReviewListView getReviewListView) {
        this.getReviewListView = getReviewListView;
        attachPresenter(this.getReviewListView);

        remoteReviewListSource = new RemoteReviewListSource();
    }

    /**
     * Requests the reviews for one goods item and user on the given page. Only the onLoaded branch
     * of the callback is filled in here.
     */
    public void GetReviewListView(int userID, int goodsID, int page) {
        remoteReviewListSource.getReviewList(userID, goodsID, page, new GetReviewListSource.getReviewListSourceCallback() {
            @Override
            public void onLoaded(ReviewListModel reviewListModel) {
                if (getReviewListView != null) {
                    // On "success" the content is split into its three lists, and the view
                    // receives them in a fixed order: getHaoPing, then getZhongPing, then
                    // getChaPing.
                    if (reviewListModel.getResult().equals("success")) {
                        getReviewListView.getHaopingSuccess(reviewListModel.getContent().getHaoPing());
                        getReviewListView.getZhongpingSuccess(reviewListModel.getContent().getZhongPing());
                        getReviewListView.getChapingSuccess(reviewListModel.getContent().getChaPing());
                    } else if (reviewListModel.getResult().equals("fail")) {
                        getReviewListView.getReviewListFail(reviewListModel.getError());
                    }
                }
            }

            @Override
            public void onLoaded_evaluate(EducoursesReviewListModel educoursesReviewListModel) {

            }

            @Override
            public void onNorAvailable(String error) {
                if (getReviewListView != null) {
                    getReviewListView.getReviewListFail(error);
                }
            }
        });
    }

    /**
     * Requests course reviews filtered by reviewResult for one page. Here only onLoaded_evaluate
     * handles data, so a plain ReviewListModel reply is ignored.
     */
    public void GetEducoursesReviewListView(int coursesID, int reviewResult, int page) {
        remoteReviewListSource.getEducoursesReviewList(coursesID, reviewResult, page, new GetReviewListSource.getReviewListSourceCallback() {
            @Override
            public void onLoaded(ReviewListModel reviewListModel) {
            }

            @Override
            public void onLoaded_evaluate(EducoursesReviewListModel educoursesReviewListModel) {
                if (getReviewListView != null) {
                    // The whole model goes to getEduReviewSuccess without being split, unlike the
                    // goods reviews.
                    if (educoursesReviewListModel.getResult().equals("success")) {
                        getReviewListView.getEduReviewSuccess(educoursesReviewListModel);
                    } else if (educoursesReviewListModel.getResult().equals("fail")) {
                        getReviewListView.getReviewListFail(educoursesReviewListModel.getError());
                    }
                }
            }

            // Errors passed to onNorAvailable by either request share getReviewListFail with
            // results that say "fail".
            @Override
            public void onNorAvailable(String error) {
                if (getReviewListView != null) {
                    getReviewListView.getReviewListFail(error);
                }
            }
        });
    }

    /**
     * Clears the field the callbacks read, so requests still in flight finish without reaching the
     * view.
     */
    @Override
    public void detachPresenter() {
        getReviewListView = null;
    }
}
