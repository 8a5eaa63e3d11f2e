package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

//加群配对
public interface AddTIMGroupView extends AbstractBaseView<BaseModel> {
}
