/*
 * Delivers a CashDetailModel on success; the failure callback is spelled gerCashDetailFail.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.cashdetail.CashDetailModel;

public interface CashDetailView extends BaseView {

    void getCashDetailSuccess(CashDetailModel model);

    void gerCashDetailFail(String msg);
}
