/*
 * Loads one page of a user's course orders through RemoteCoursesOrderSource and reports to a
 * CoursesManagerView. Only the result strings "success" and "fail" are mapped, to
 * getCoursesOrderSuccess and getCoursesOrderFail; any other result makes no call. A not-available
 * source sends its error text to the fail method. The view field is cleared on detach, so late
 * replies are discarded.
 */
package com.alrezo.presenter;

import com.alrezo.contract.CoursesManagerView;
import com.alrezo.model.bean.coursesmanager.CoursesOrderModel;
import com.alrezo.model.source.remoteSource.RemoteCoursesOrderSource;
import com.alrezo.model.source.sourceInterface.CoursesOrderSource;

public class CoursesManagerPresenter extends BasePresenter<CoursesManagerView> {
    private CoursesManagerView coursesManagerView;
    private RemoteCoursesOrderSource remoteCoursesOrderSource;

    public CoursesManagerPresenter(CoursesManagerView coursesManagerView) {
        this.coursesManagerView = coursesManagerView;
        attachPresenter(this.coursesManagerView);
        remoteCoursesOrderSource = new RemoteCoursesOrderSource();
    }

    /**
     * page is forwarded unchanged along with userID; the source decides how pages are numbered.
     */
    public void getCoursesOrder(int userID, int page) {
        remoteCoursesOrderSource.getCoursesOrder(userID, page, new CoursesOrderSource.CoursesOrderSourceCallbakc() {

            @Override
            public void onLoaded(CoursesOrderModel model) {
                if (coursesManagerView != null) {
                    if (model.getResult().equals("success")) {
                        coursesManagerView.getCoursesOrderSuccess(model);
                    } else if (model.getResult().equals("fail")) {
                        coursesManagerView.getCoursesOrderFail(model.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (coursesManagerView != null) {
                    coursesManagerView.getCoursesOrderFail(error);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        coursesManagerView = null;
    }

}
