package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.cashdetail.CashDetailModel;

//提现详情
public interface CashDetailView extends AbstractBaseView<CashDetailModel> {
}
