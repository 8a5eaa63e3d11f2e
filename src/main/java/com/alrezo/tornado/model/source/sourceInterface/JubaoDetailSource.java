/*
 * Six Jubao lookups, one per target kind: goods, news, personal info, courses, Dingchuang and
 * shops. Each takes its own callback interface with uniquely named success and failure methods, so
 * one listener can implement all six without clashes. The success model differs per kind, ranging
 * from CommodityDetailsBean to UserBean.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.CoursesDetailModel;
import com.alrezo.tornado.model.bean.DingchuangDetail.DingchuangDetailModel;
import com.alrezo.tornado.model.bean.NewsDetailModel;
import com.alrezo.tornado.model.bean.UserBean;
import com.alrezo.tornado.model.bean.chatuserdata.ChatUserDataModel;
import com.alrezo.tornado.model.bean.commoditydetail.CommodityDetailsBean;

public interface JubaoDetailSource {

    interface GetJubaoGoodsCallback {

        void onJubaoGoodsLoaded(CommodityDetailsBean cityBean);

        void onJubaoGoodsNotAvailable(String msg);
    }


    interface GetJubaoNewsCallback {

        void onJubaoNewsLoaded(NewsDetailModel cityBean);

        void onJubaoNewsNotAvailable(String msg);
    }


    interface GetJubaoPersonalInfoCallback {

        void onJubaoPersonalInfoLoaded(ChatUserDataModel cityBean);

        void onJubaoPersonalInfoNotAvailable(String msg);
    }


    interface GetJubaoCoursesCallback {

        void onJubaoCoursesLoaded(CoursesDetailModel cityBean);

        void onJubaoCoursesNotAvailable(String msg);
    }


    interface GetJubaoDingchuangCallback {

        void onJubaoDingchuangLoaded(DingchuangDetailModel cityBean);

        void onJubaoDingchuangNotAvailable(String msg);
    }


    interface GetJubaoShopsCallback {

        void onJubaoShopsLoaded(UserBean cityBean);

        void onJubaoShopsNotAvailable(String msg);
    }


    /**
     * Only the goods lookup takes coordinates, as latitude and longitude doubles.
     */
    void getJubaoGoods(int goodsID, int page, int agentID, double latitude, double longitude, GetJubaoGoodsCallback callback);

    void getJubaoNews(int newsarticleID, int page, int agentID, GetJubaoNewsCallback callback);

    void getJubaoPersonalInfo(int agentID, GetJubaoPersonalInfoCallback callback);

    /**
     * Argument order differs from getJubaoNews: page comes first and the target ID last, so
     * positional int arguments are easy to swap without a compile error.
     */
    void getJubaoCourses(int page, int agentID, int coursesID, GetJubaoCoursesCallback callback);

    void getJubaoDingchuang(int page, int agentID, int windowID, GetJubaoDingchuangCallback callback);

    /**
     * Takes shop and user IDs, with no page or agent ID.
     */
    void getJubaoShops(int shopID, int userID, GetJubaoShopsCallback callback);

}
