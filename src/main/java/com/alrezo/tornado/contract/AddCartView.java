/*
 * Success passes a BaseModel to the view, and failure passes a message string.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

//添加购物车
public interface AddCartView extends BaseView{
    void addCartSuccess(BaseModel list);

    void addCartFail(String msg);
}
