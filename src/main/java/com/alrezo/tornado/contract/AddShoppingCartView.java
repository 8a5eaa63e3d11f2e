package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

//添加商品到购物车
public interface AddShoppingCartView extends AbstractBaseView<BaseModel> {
}
