package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

//地推主  设置自营店上下架时间段
public interface EditShopOnlineTimeView extends AbstractBaseView<BaseModel> {
}
