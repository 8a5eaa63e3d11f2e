/*
 * Declares five fetches, getCollectCourses through getCollectGoods. Each takes the same user_id,
 * type and page ints and has its own callback interface. Each callback's loaded and not-available
 * methods carry its category in their names, so one listener class can implement several callbacks
 * without signatures clashing.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.collect.courses.CollectCoursesModel;
import com.alrezo.model.bean.collect.dingchuang.CollectDingchuangModel;
import com.alrezo.model.bean.collect.goods.CollectGoodsModel;
import com.alrezo.model.bean.collect.news.CollectNewsModel;
import com.alrezo.model.bean.collect.shops.CollectShopModel;

public interface CollectSource {

    void getCollectCourses (int user_id,int type,int page,GetCollectCoursesCallback callback);

    public interface GetCollectCoursesCallback{

        public void onCollectCoursesLoaded(CollectCoursesModel model);

        public void onCollectCoursesNotAvailable(String error);

    }

    void getCollectNews (int user_id,int type,int page,GetCollectNewsCallback callback);

    public interface GetCollectNewsCallback{

        public void onCollectNewsLoaded(CollectNewsModel model);

        public void onCollectNewsNotAvailable(String error);

    }

    void getCollectShops (int user_id,int type,int page,GetCollectShopsCallback callback);

    public interface GetCollectShopsCallback{

        public void onCollectShopsLoaded(CollectShopModel model);

        public void onCollectShopsNotAvailable(String error);

    }

    void getCollectDingchuang (int user_id,int type,int page,GetCollectDingchuangCallback callback);

    public interface GetCollectDingchuangCallback{

        public void onCollectDingchuangLoaded(CollectDingchuangModel model);

        public void onCollectDingchuangNotAvailable(String error);

    }

    /**
     * Results come back as CollectGoodsModel. Each of the five fetches has its own model type, so
     * a single result handler cannot serve every category.
     */
    void getCollectGoods (int user_id,int type,int page,GetCollectGoodsCallback callback);

    public interface GetCollectGoodsCallback{

        public void onCollectGoodsLoaded(CollectGoodsModel model);

        public void onCollectGoodsNotAvailable(String error);

    }
}
