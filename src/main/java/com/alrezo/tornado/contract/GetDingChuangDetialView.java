/*
 * Extends BaseView with a success callback taking a DingchuangDetailModel, the same type
 * GetSeeWindowsInfoView receives, and a failure callback taking a message.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.DingchuangDetail.DingchuangDetailModel;

public interface GetDingChuangDetialView extends BaseView {

    void getDingChuangDetialSuccess(DingchuangDetailModel dingchuangDetailModel);

    void getDingChuangDetialFail(String message);
}
