/*
 * Fetches the detail of one course, identified by user, teacher and course IDs, through
 * RemoteCoursesDetailSource and reports it to a CoursesDetailView. The generic MyBaseCallback
 * sends a loaded model to the success method when its result equals "success", and to the fail
 * method with its error otherwise. An unavailable response also goes to the fail method. The view
 * field is cleared on detach so that late replies are ignored.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.CoursesDetailView;
import com.alrezo.tornado.model.bean.CoursesModel;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.remoteSource.RemoteCoursesDetailSource;

public class CoursesDetailPresenter extends BasePresenter<CoursesDetailView> {

    private CoursesDetailView mCoursesDetailView;

    private RemoteCoursesDetailSource mRemoteCoursesDetailSource;



    public CoursesDetailPresenter(CoursesDetailView view) {
        this.mCoursesDetailView = view;

        attachPresenter(view);

        mRemoteCoursesDetailSource = new RemoteCoursesDetailSource();

    }


    @Override
    public void detachPresenter() {

        mCoursesDetailView = null;
    }


    /**
     * All three IDs are forwarded unchanged; the call returns immediately and the outcome arrives
     * later through the callback.
     */
    public void getCoursesDetail(int UserID, int TeacherID, int CoursesID) {

        mRemoteCoursesDetailSource.getCoursesDetail(UserID, TeacherID, CoursesID, new MyBaseCallback<CoursesModel>() {
            @Override
            public void onLoaded(CoursesModel result) {

                if (null != mCoursesDetailView) {

                    if (result.getResult().equals("success")) {

                        mCoursesDetailView.getCoursesDetaiSuccess(result);

                    } else {

                        mCoursesDetailView.getCoursesDetaiFail(result.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {

                if (null != mCoursesDetailView) {

                    mCoursesDetailView.getCoursesDetaiFail(error);
                }
            }
        });
    }
}
