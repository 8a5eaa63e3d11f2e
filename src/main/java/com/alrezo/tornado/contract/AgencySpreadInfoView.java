package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.AgencySpreadInfoModel;

//代办服务  查看推广信息
public interface AgencySpreadInfoView extends AbstractBaseView<AgencySpreadInfoModel>{
}
