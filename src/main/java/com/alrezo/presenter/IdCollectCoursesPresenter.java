/*
 * Sends a collect request for a course, carrying user, course and teacher IDs plus a deFlag value,
 * to a remote source and reports the outcome to a view. The view is stored at construction and
 * cleared by detachPresenter. Both callbacks check it for null, so late responses are ignored.
 */
package com.alrezo.presenter;

import com.alrezo.contract.IdCollectCoursesView;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.source.remoteSource.RemoteIdCollectSource;
import com.alrezo.model.source.sourceInterface.IdCollectSource;

public class IdCollectCoursesPresenter extends BasePresenter<IdCollectCoursesView> {
    private IdCollectCoursesView idCollectCoursesView;
    private RemoteIdCollectSource remoteIdCollectSource;

    public IdCollectCoursesPresenter(IdCollectCoursesView idCollectCoursesView) {
        this.idCollectCoursesView = idCollectCoursesView;
        attachPresenter(this.idCollectCoursesView);
        remoteIdCollectSource = new RemoteIdCollectSource();
    }

    public void IdCollectCourses(int userID, int courseID,int teacherID, int deFlag) {
        remoteIdCollectSource.idCollectCourses(userID, courseID,teacherID, deFlag, new IdCollectSource.IdCollectCoursesCallback() {
            @Override
            public void onIdCollectCoursesLoaded(BaseModel baseModel) {
                if (idCollectCoursesView != null) {
                    // Every result other than "success" is reported as a failure with the model's
                    // error text.
                    if (baseModel.getResult().equals("success")) {
                        idCollectCoursesView.idCollectCoursesSuccess(baseModel);
                    } else {
                        idCollectCoursesView.idCollectCoursesFail(baseModel.getError());
                    }
                }
            }

            @Override
            public void onIdCollectCoursesNotAvailable(String error) {
                if (idCollectCoursesView != null) {
                    // Source-level errors reach the same fail method as server-reported failures.
                    idCollectCoursesView.idCollectCoursesFail(error);
                }
            }
        });
    }



    @Override
    public void detachPresenter() {
        idCollectCoursesView = null;
    }
}
