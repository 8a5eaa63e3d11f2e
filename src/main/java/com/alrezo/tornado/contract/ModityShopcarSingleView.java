/*
 * Declares callbacks that receive a BaseModel on success or an error string on failure.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

public interface ModityShopcarSingleView extends BaseView{
    void modityShopcarSingleSuccess(BaseModel baseModel);
    void modityShopcarSingleFail(String error);
}
