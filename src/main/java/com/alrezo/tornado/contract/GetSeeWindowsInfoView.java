/*
 * Extends BaseView with a success callback taking a DingchuangDetailModel, as
 * GetDingChuangDetialView does, and a failure callback taking a message.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.DingchuangDetail.DingchuangDetailModel;

public interface GetSeeWindowsInfoView extends BaseView {

    void onGetSeeWindowsInfoSuccess(DingchuangDetailModel dingchuangDetailModel);

    void onGetSeeWindowsInfoFail(String message);
}
