package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

//代办服务   提现
public interface AgentWithdrawalView extends AbstractBaseView<BaseModel> {
}
