package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

//快速加单
public interface AddOrderView extends AbstractBaseView<BaseModel> {

}
