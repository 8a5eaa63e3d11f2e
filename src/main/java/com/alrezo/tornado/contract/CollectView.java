/*
 * Five collection queries for dingchuang, shops, goods, news and courses each get their own
 * success and failure callback, with a distinct model type per success. An implementer must supply
 * all ten methods, and each failure message comes through the method named for its query, so that
 * method is what tells the queries apart.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.collect.courses.CollectCoursesModel;
import com.alrezo.tornado.model.bean.collect.dingchuang.CollectDingchuangModel;
import com.alrezo.tornado.model.bean.collect.goods.CollectGoodsModel;
import com.alrezo.tornado.model.bean.collect.news.CollectNewsModel;
import com.alrezo.tornado.model.bean.collect.shops.CollectShopModel;

public interface CollectView extends BaseView {
    void getCollectDingchaungSuccess(CollectDingchuangModel list);

    void getCollectDingchaungFail(String msg);

    void getCollectShopsSuccess(CollectShopModel list);

    void getCollectShopsFail(String msg);

    void getCollectGoodsSuccess(CollectGoodsModel list);

    void getCollectGoodsFail(String msg);

    void getCollectNewsSuccess(CollectNewsModel list);

    void getCollectNewsFail(String msg);

    void getCollectCoursesSuccess(CollectCoursesModel list);

    void getCollectCoursesFail(String msg);

}
