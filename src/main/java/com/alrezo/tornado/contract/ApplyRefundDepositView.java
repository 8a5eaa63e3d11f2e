package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

//申请退保证金
public interface ApplyRefundDepositView extends InterfaceBaseView<BaseModel> {
}
