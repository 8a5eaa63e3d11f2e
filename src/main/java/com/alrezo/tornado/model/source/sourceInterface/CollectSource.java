/*
 * Declares five paged queries for a user's collected items: news, goods, courses, shops and
 * Dingchuang. Each query takes the same userId, page and size and has its own callback interface.
 * That interface's loaded method receives a model of its own type, and its not-available method
 * receives an error string.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.collect.courses.CollectCoursesModel;
import com.alrezo.tornado.model.bean.collect.dingchuang.CollectDingchuangModel;
import com.alrezo.tornado.model.bean.collect.goods.CollectGoodsModel;
import com.alrezo.tornado.model.bean.collect.news.CollectNewsModel;
import com.alrezo.tornado.model.bean.collect.shops.CollectShopModel;

public interface CollectSource {


    // 获取收藏新闻
    void getCollectNews(int userId, int page, int size, GetCollectNewsCallback callback);

    /**
     * Each list has its own callback type with distinct method names, so one class can implement
     * several of these callbacks at once without their methods clashing.
     */
    interface GetCollectNewsCallback {
        void onCollectNewsLoaded(CollectNewsModel collectNewsModel);

        void onCollectNewsNotAvailable(String error);
    }

    // 获取收藏商品
    void getCollectGoods(int userId, int page, int size, GetCollectGoodsCallback callback);

    interface GetCollectGoodsCallback {
        void onCollectGoodsLoaded(CollectGoodsModel collectGoodsModel);

        void onCollectGoodsNotAvailable(String error);
    }

    // 获取收藏课程
    void getCollectCourses(int userId, int page, int size, GetCollectCoursesCallback callback);

    interface GetCollectCoursesCallback {
        void onCollectCoursesLoaded(CollectCoursesModel collectCoursesModel);

        void onCollectCoursesNotAvailable(String error);
    }

    // 获取收藏店铺
    void getCollectShops(int userId, int page, int size, GetCollectShopsCallback callback);

    interface GetCollectShopsCallback {
        void onCollectShopsLoaded(CollectShopModel collectShopModel);

        void onCollectShopsNotAvailable(String error);
    }

    // 获取收藏定创
    void getCollectDingchuang(int userId, int page, int size, GetCollectDingchuangCallback callback);

    /**
     * This is the last of the five; adding a sixth collected type would take its own query method
     * and a callback that follows this same pattern.
     */
    interface GetCollectDingchuangCallback {
        void onCollectDingchuangLoaded(CollectDingchuangModel collectDingchuangModel);

        void onCollectDingchuangNotAvailable(String error);
    }

}
