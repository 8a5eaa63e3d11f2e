/*
 * The success callback receives an AdvDepositInfoModel, and the failure callback receives a
 * message string.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.AdManager.AdvDepositInfoModel;

public interface AdvDepositInfoView extends BaseView {
    void getReportReasonSuccess(AdvDepositInfoModel model);

    void getReportReasonFail(String msg);
}
