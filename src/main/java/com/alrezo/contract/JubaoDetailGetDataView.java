/*
 * The single getDataFail callback is shared by every kind of request, while six success callbacks
 * each take a different model: ChatUserDataModel, DingchuangDetailModel, UserBean,
 * CoursesDetailModel, CommodityDetailsBean and NewsDetailModel. Which success method is called
 * tells the implementer which kind of data arrived.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.CoursesDetailModel;
import com.alrezo.model.bean.DingchuangDetail.DingchuangDetailModel;
import com.alrezo.model.bean.NewsDetailModel;
import com.alrezo.model.bean.UserBean;
import com.alrezo.model.bean.chatuserdata.ChatUserDataModel;
import com.alrezo.model.bean.commoditydetail.CommodityDetailsBean;

public interface JubaoDetailGetDataView extends BaseView {

    void getDataFail(String msg);

    void getPersonlInfoSuccess(ChatUserDataModel model);

    void getDingChuangDataSuccess(DingchuangDetailModel model);

    void getStoreDataSuccess(UserBean model);

    void getCourseDataSuccess(CoursesDetailModel model);

    void getGoodsDataSuccess(CommodityDetailsBean model);

    void getZixunDataSuccess(NewsDetailModel model);



}
