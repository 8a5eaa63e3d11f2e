/*
 * Loads a page of a user's course orders through RemoteCoursesOrderSource and passes the result to
 * a CoursesManagerView. A loaded model whose result is "success" goes to getCoursesOrderSuccess,
 * and one whose result is "fail" goes to getCoursesOrderFail with its error text. Other result
 * strings produce no view call. When the source reports the data unavailable, its error text goes
 * to the same fail method. Each callback checks the view field, which detachPresenter clears.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.CoursesManagerView;
import com.alrezo.tornado.model.bean.coursesmanager.CoursesOrderModel;
import com.alrezo.tornado.model.source.remoteSource.RemoteCoursesOrderSource;
import com.alrezo.tornado.model.source.sourceInterface.CoursesOrderSource;

public class CoursesManagerPresenter extends BasePresenter<CoursesManagerView> {

    private RemoteCoursesOrderSource remoteCoursesOrderSource;

    private CoursesManagerView coursesManagerView;

    public CoursesManagerPresenter(CoursesManagerView coursesManagerView) {

        this.coursesManagerView = coursesManagerView;

        attachPresenter(coursesManagerView);

        remoteCoursesOrderSource = new RemoteCoursesOrderSource();
    }


    @Override
    public void detachPresenter() {

        this.coursesManagerView = null;
    }


    /**
     * The call is asynchronous: it returns at once, and the view hears back only if it is still
     * attached when the reply arrives.
     */
    public void getCoursesOrder(int UserID, int page) {

        remoteCoursesOrderSource.getCoursesOrder(UserID, page, new CoursesOrderSource.CoursesOrderSourceCallbakc() {
            @Override
            public void onLoaded(CoursesOrderModel coursesOrderModel) {

                if (null != coursesManagerView) {

                    if (coursesOrderModel.getResult().equals("success")) {

                        coursesManagerView.getCoursesOrderSuccess(coursesOrderModel);
                    } else if (coursesOrderModel.getResult().equals("fail")) {

                        coursesManagerView.getCoursesOrderFail(coursesOrderModel.getError());
                    }
                }

            }

            @Override
            public void onNotAvailable(String error) {

                if (null != coursesManagerView) {

                    coursesManagerView.getCoursesOrderFail(error);

                }

            }
        });
    }


}
