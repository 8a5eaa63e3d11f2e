package com.alrezo.tornado.model.bean.collect;

import com.alrezo.tornado.model.BaseAbsModel;

/**
 * Data read from the server.
 */
public class courses extends BaseAbsModel {

    public static class CollectCoursesModel extends BaseAbsModel {
    }
}
