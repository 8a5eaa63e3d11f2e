/*
 * Submits a new course to the remote source and relays the reply to the view. Unlike presenters
 * that build their source in the constructor, this one returns a RemoteAddCourseSource from
 * createSource for the AbstractBaseSourcePresenter base, and works through the inherited source
 * and view fields. addCourse forwards sixteen string values. A "success" result goes to onSuccess,
 * and any other result or transport error goes to onFailure.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.AddCourseView;
import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.remoteSource.RemoteAddCourseSource;

public class AddCoursePresenter extends AbstractBaseSourcePresenter<AddCourseView, RemoteAddCourseSource> {


     public AddCoursePresenter(AddCourseView tView) {
        super(tView);
    }

    @Override
    protected RemoteAddCourseSource createSource() {
        return new RemoteAddCourseSource();
    }

    /**
     * Prices, dates and IDs all arrive as strings, so this class does no number parsing or
     * validation.
     */
    public void addCourse(String getKeyID, String getCourseName,String getCourseImg,String getTypeID,String getTypeID2, String getZhuangHuangInfo,
                          String getTeacherInfo,String getTeacherID,String getTeacherName,
                          String getTeacherPhone,String getTeacherTel,
                          String getLiveCoursePrice,String getVodCoursePrice,
                          String getLiveDatetime,String getLiveTime,String getCameraID) {
        // Arguments are forwarded in declaration order. Because all sixteen are strings, swapping
        // two of them still compiles but sends values to the wrong fields.
        source.addCourse(getKeyID, getCourseName, getCourseImg, getTypeID, getTypeID2, getZhuangHuangInfo,
                getTeacherInfo, getTeacherID, getTeacherName,
                getTeacherPhone, getTeacherTel,
                getLiveCoursePrice, getVodCoursePrice,
                getLiveDatetime, getLiveTime, getCameraID, new MyBaseCallback<AbsBaseModel<String>>() {

                    @Override
                    public void onLoaded(AbsBaseModel<String> order) {
                        // The null check drops replies when no view is set.
                        if (view != null) {
                            if (order.getResult().equals("success")) {
                                view.onSuccess(order);
                            } else{
                                view.onFailure(order.getError());
                            }
                        }
                    }

                    @Override
                    public void onNotAvailable(String error) {
                        if (view != null) {
                            view.onFailure(error);
                        }
                    }
                });
    }

}
