/*
 * Five collect-related requests, each paired with its own callback interface whose success method
 * receives a BaseModel and whose failure method receives a message. Every callback uses distinct
 * method names, so one object can implement several of them without clashes. The news and courses
 * requests also take an article ID.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

public interface IdCollectSource {

    interface IdCollectNewsCallback {

        void onIdCollectNewsLoaded(BaseModel tezhengListModel);

        /**
         * Implementers must override the failure method under this exact name,
         * oIdCollectNewsNotAvailable.
         */
        void oIdCollectNewsNotAvailable(String msg);
    }

    interface IdCollectCoursesCallback {

        void onIdCollectCoursesLoaded(BaseModel tezhengListModel);

        void onIdCollectCoursesNotAvailable(String msg);
    }

    interface IdCollectShopsCallback {

        void onIdCollectShopsLoaded(BaseModel tezhengListModel);

        void onIdCollectShopsNotAvailable(String msg);
    }


    interface IdCollectDingchuangCallback {

        void onIdCollectDingchuangLoaded(BaseModel tezhengListModel);

        void onIdCollectDingchuangNotAvailable(String msg);
    }


    interface IdCollectGoodsCallback {

        void onIdCollectGoodsLoaded(BaseModel tezhengListModel);

        void onIdCollectGoodsNotAvailable(String msg);
    }


    void idCollectNews(int userid, int page, int pageSize, int articleid, IdCollectNewsCallback callback);

    void idCollectCourses(int userid, int page, int pageSize, int articleid, IdCollectCoursesCallback callback);

    void idCollectShops(int userid, int page, int pageSize, IdCollectShopsCallback callback);


    /**
     * Unlike the other paged requests here, this one takes no pageSize argument.
     */
    void idCollectDingchuang(int userid, int page, IdCollectDingchuangCallback callback);

    void idCollectGoods(int userid, int page, int pageSize, IdCollectGoodsCallback callback);


}
