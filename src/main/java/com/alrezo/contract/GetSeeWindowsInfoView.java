/*
 * Success passes a DingchuangDetailModel to onGetSeeWindowsInfoSuccess, and failure passes a
 * message to onGetSeeWindowsInfoFail.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.DingchuangDetail.DingchuangDetailModel;

public interface GetSeeWindowsInfoView extends BaseView {




    void onGetSeeWindowsInfoSuccess(DingchuangDetailModel model);

    void onGetSeeWindowsInfoFail(String msg);
}
