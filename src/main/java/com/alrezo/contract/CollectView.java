/*
 * Five collection categories, each with its own success model and its own string failure callback.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.collect.courses.CollectCoursesModel;
import com.alrezo.model.bean.collect.dingchuang.CollectDingchuangModel;
import com.alrezo.model.bean.collect.goods.CollectGoodsModel;
import com.alrezo.model.bean.collect.news.CollectNewsModel;
import com.alrezo.model.bean.collect.shops.CollectShopModel;

public interface CollectView extends BaseView {

    void getCollectGoodsSuccess(CollectGoodsModel model);
    void getCollectGoodsFail(String msg);

    void getCollectShopsSuccess(CollectShopModel model);
    void getCollectShopsFail(String msg);

    /**
     * The method names spell Dingchaung while the model is CollectDingchuangModel, so implementers
     * must match these names exactly.
     */
    void getCollectDingchaungSuccess(CollectDingchuangModel model);
    void getCollectDingchaungFail(String msg);

    void getCollectCoursesSuccess(CollectCoursesModel model);
    void getCollectCoursesFail(String msg);

    /**
     * News results use CollectNewsModel, and this failure callback also passes only a message
     * string.
     */
    void getCollectNewsSuccess(CollectNewsModel model);
    void getCollectNewsFail(String msg);

}
