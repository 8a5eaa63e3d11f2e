/*
 * Declares a detail fetch keyed by commodityId, merchantId and userId, answered with a
 * CoursesModel through MyBaseCallback.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.CoursesModel;
import com.alrezo.tornado.model.source.MyBaseCallback;

public interface CoursesDetailSource {

    void getCoursesDetail(int commodityId,int merchantId,int userId,MyBaseCallback<CoursesModel> callback);

}
