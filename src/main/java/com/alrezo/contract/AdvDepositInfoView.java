/*
 * Callbacks named getReportReason that carry an AdvDepositInfoModel or a failure message.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.AdManager.AdvDepositInfoModel;

public interface AdvDepositInfoView extends BaseView {

    void getReportReasonSuccess(AdvDepositInfoModel model);

    void getReportReasonFail(String msg);
}
