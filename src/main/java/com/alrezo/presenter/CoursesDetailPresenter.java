/*
 * Fetches the details of one course for a user and teacher and delivers them to a
 * CoursesDetailView. The request uses the generic MyBaseCallback typed to CoursesModel. A
 * "success" result calls getCoursesDetaiSuccess, while any other result, or the source's
 * not-available error, calls getCoursesDetaiFail. Clearing the view in detachPresenter stops both
 * callbacks.
 */
package com.alrezo.presenter;

import com.alrezo.contract.CoursesDetailView;
import com.alrezo.model.bean.CoursesModel;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.remoteSource.RemoteCoursesDetailSource;

public class CoursesDetailPresenter extends BasePresenter<CoursesDetailView> {
    private RemoteCoursesDetailSource mRemoteCoursesDetailSource;
    private CoursesDetailView mCoursesDetailView;

    public CoursesDetailPresenter(CoursesDetailView coursesDetailView) {
        mCoursesDetailView = coursesDetailView;
        attachPresenter(mCoursesDetailView);
        mRemoteCoursesDetailSource = new RemoteCoursesDetailSource();
    }

    public void getCoursesDetail(int userID, int teacherID, int coursesID) {
        // userID, teacherID and coursesID go to the source in that order; all three are ints, so
        // swapping two of them still compiles but asks for the wrong course.
        mRemoteCoursesDetailSource.getCoursesDetail(userID, teacherID, coursesID, new MyBaseCallback<CoursesModel>() {

            @Override
            public void onLoaded(CoursesModel model) {
                if (mCoursesDetailView != null) {
                    if (model.getResult().equals("success")) {
                        mCoursesDetailView.getCoursesDetaiSuccess(model);
                    } else {
                        mCoursesDetailView.getCoursesDetaiFail(model.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (mCoursesDetailView != null) {
                    mCoursesDetailView.getCoursesDetaiFail(error);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        mCoursesDetailView = null;
    }
}
