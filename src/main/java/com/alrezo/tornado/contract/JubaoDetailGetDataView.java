/*
 * Declares the callbacks for loading data of several content kinds, each kind with its own model
 * type.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.CoursesDetailModel;
import com.alrezo.tornado.model.bean.DingchuangDetail.DingchuangDetailModel;
import com.alrezo.tornado.model.bean.NewsDetailModel;
import com.alrezo.tornado.model.bean.UserBean;
import com.alrezo.tornado.model.bean.chatuserdata.ChatUserDataModel;
import com.alrezo.tornado.model.bean.commoditydetail.CommodityDetailsBean;

public interface JubaoDetailGetDataView extends BaseView{
    /**
     * Each of the six success callbacks below takes a different model type: commodity details, a
     * user, news detail, a DingchuangDetailModel, course detail and chat user data.
     */
    void getGoodsDataSuccess(CommodityDetailsBean commodityDetailsBean);
    void getStoreDataSuccess(UserBean userBean);
    void getZixunDataSuccess(NewsDetailModel newsDetailModel);
    void getDingChuangDataSuccess(DingchuangDetailModel dingchuangDetailModel);
    void getCourseDataSuccess(CoursesDetailModel coursesDetailModel);
    void getPersonlInfoSuccess(ChatUserDataModel chatUserDataModel);
    /**
     * The single failure callback serves every one of the success paths above, so the error string
     * alone does not identify which load failed.
     */
    void getDataFail(String error);
}
