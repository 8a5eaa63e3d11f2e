/*
 * Declares six detail lookups, one for each kind of target: personal info, Dingchuang, goods,
 * shops, courses and news. Each method has its own callback interface with distinctly named
 * onJubao…Loaded and onJubao…NotAvailable methods, so one class can implement several callbacks at
 * once without name clashes. All results return through those callbacks, not through return
 * values.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.CoursesDetailModel;
import com.alrezo.model.bean.DingchuangDetail.DingchuangDetailModel;
import com.alrezo.model.bean.NewsDetailModel;
import com.alrezo.model.bean.UserBean;
import com.alrezo.model.bean.chatuserdata.ChatUserDataModel;
import com.alrezo.model.bean.commoditydetail.CommodityDetailsBean;

public interface JubaoDetailSource {
    void getJubaoPersonalInfo(int userId, GetJubaoPersonalInfoCallback getJubaoPersonalInfoCallback);

    void getJubaoDingchuang(int dingchuangId, int loginId, int userId, GetJubaoDingchuangCallback getJubaoDingchuangCallback);

    /**
     * Goods is the only lookup that also takes a longitude and latitude, both as doubles.
     */
    void getJubaoGoods(int goodsId, int loginId, int userId, double longitude, double latitude, GetJubaoGoodsCallback getJubaoGoodsCallback);

    /**
     * Shops and personal info omit the loginId argument that the other four lookups take.
     */
    void getJubaoShops(int shopId, int userId, GetJubaoShopsCallback getJubaoShopsCallback);

    void getJubaoCourses(int coursesId, int loginId, int userId, GetJubaoCoursesCallback getJubaoCoursesCallback);

    void getJubaoNews(int newsId, int loginId, int userId, GetJubaoNewsCallback getJubaoNewsCallback);

    interface GetJubaoPersonalInfoCallback {
        void onJubaoPersonalInfoLoaded(ChatUserDataModel chatUserDataModel);

        void onJubaoPersonalInfoNotAvailable(String msg);
    }

    interface GetJubaoDingchuangCallback {
        void onJubaoDingchuangLoaded(DingchuangDetailModel chatUserDataModel);

        void onJubaoDingchuangNotAvailable(String msg);
    }

    interface GetJubaoGoodsCallback {
        void onJubaoGoodsLoaded(CommodityDetailsBean commodityDetailsBean);

        void onJubaoGoodsNotAvailable(String msg);
    }

    interface GetJubaoShopsCallback {
        /**
         * Shop details arrive as a UserBean rather than as a shop-specific model.
         */
        void onJubaoShopsLoaded(UserBean userBean);

        void onJubaoShopsNotAvailable(String msg);
    }

    interface GetJubaoCoursesCallback {
        void onJubaoCoursesLoaded(CoursesDetailModel coursesDetailModel);

        void onJubaoCoursesNotAvailable(String msg);
    }

    interface GetJubaoNewsCallback {
        void onJubaoNewsLoaded(NewsDetailModel newsDetailModel);

        void onJubaoNewsNotAvailable(String msg);
    }
}
