/*
 * Sends a collect request for a course through the remote collect source and reports the reply to
 * a view held in this class's own field. A reply whose result is "success" goes to the success
 * callback with the whole model. Any other result, or a failure reported by the source, goes to
 * the fail callback with an error text. detachPresenter clears the view, and every callback checks
 * it for null first.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.IdCollectCoursesView;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.remoteSource.RemoteIdCollectSource;
import com.alrezo.tornado.model.source.sourceInterface.IdCollectSource;

public class IdCollectCoursesPresenter extends BasePresenter<IdCollectCoursesView>{

    private IdCollectCoursesView idCollectCoursesView;
    private RemoteIdCollectSource remoteIdCollectSource;

    public IdCollectCoursesPresenter(IdCollectCoursesView idCollectCoursesView){
        this.idCollectCoursesView = idCollectCoursesView;
        attachPresenter(this.idCollectCoursesView);
        remoteIdCollectSource = new RemoteIdCollectSource();

    }

    /**
     * The user, course and teacher IDs and the delete flag are passed to the source unchanged;
     * what the flag does is decided there.
     */
    public void IdCollectCourses(int userID, int courseID, int teacherID, int delFlag) {
        remoteIdCollectSource.idCollectCourses(userID, courseID,teacherID,delFlag, new IdCollectSource.IdCollectCoursesCallback() {

            @Override
            public void onIdCollectCoursesLoaded(BaseModel baseModel) {
                if (idCollectCoursesView != null) {
                    if (baseModel.getResult().equals("success")) {
                        idCollectCoursesView.idCollectCoursesSuccess(baseModel);
                    } else {
                        idCollectCoursesView.idCollectCoursesFail(baseModel.getError());
                    }
                }
            }

            // Source-level failures arrive with a ready message and reuse the same fail callback
            // as a rejected reply.
            @Override
            public void onIdCollectCoursesNotAvailable(String error) {
                if (idCollectCoursesView != null) {
                    idCollectCoursesView.idCollectCoursesFail(error);
                }
            }
        });
    }


    @Override
    public void detachPresenter() {
        this.idCollectCoursesView = null;
    }
}
