/*
 * Five collection fetches each take id, page and type, and each has its own callback interface;
 * the news, courses and window variants also take a uid. The success method of every callback
 * receives a BaseModel. The method names carry a prefix for each kind, so one class can implement
 * several of these callbacks and still tell the results apart, since identical names such as
 * onLoaded would merge into a single method.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface IdCollectSource {
    //供应商收藏
    void idCollectShops(int id,int page,int type, IdCollectShopsCallback idCollectShopsCallback);
    //资讯收藏
    void idCollectNews(int id,int page,int type,int uid, IdCollectNewsCallback idCollectNewsCallback);
    //商品收藏
    void idCollectGoods(int id, int page,int type,  IdCollectGoodsCallback idCollectGoodsCallback);
    //课程收藏
    void idCollectCourses(int id, int page,int type,int uid, IdCollectCoursesCallback idCollectGoodsCallback);
    //订窗收藏
    void idCollectDingchuang(int id,int page,int type,int uid,  IdCollectDingchuangCallback idCollectBaseModelCallback);
    /**
     * Callback that idCollectDingchuang takes: the Loaded method gets the BaseModel and the
     * NotAvailable method gets a message.
     */
    public interface IdCollectDingchuangCallback {
        void onIdCollectDingchuangLoaded(BaseModel idCollectDingchuangModel);
        void onIdCollectDingchuangNotAvailable(String msg);
    }
    /**
     * Callback that idCollectCourses takes; it is shaped like the others but has its own
     * Courses-prefixed names.
     */
    public interface IdCollectCoursesCallback {
        void onIdCollectCoursesLoaded(BaseModel coursesCollectDingchuangModel);
        void onIdCollectCoursesNotAvailable(String msg);
    }
    /**
     * Callback that idCollectGoods takes, with one success method and one failure method.
     */
    public interface IdCollectGoodsCallback {
        void onIdCollectGoodsLoaded(BaseModel idCollectGoodsModel);
        void onIdCollectGoodsNotAvailable(String msg);
    }

    // 供应商回调
    public interface IdCollectShopsCallback {
        void onIdCollectShopsLoaded(BaseModel idCollectShopsModel);
        void onIdCollectShopsNotAvailable(String msg);
    }
    // 资讯回调
    public interface IdCollectNewsCallback {
        void onIdCollectNewsLoaded(BaseModel idCollectNewsModel);
        /**
         * This failure method is spelled oIdCollectNewsNotAvailable, without the n that the other
         * callbacks have, so implementers must use this exact name.
         */
        void oIdCollectNewsNotAvailable(String msg);
    }
}
