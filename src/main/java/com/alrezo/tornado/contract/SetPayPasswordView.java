/*
 * Declares the callbacks that receive a BaseModel on success or an error string on failure.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

public interface SetPayPasswordView extends BaseView{
    void setPayPasswordSuccess(BaseModel baseModel);
    void setPayPasswordFail(String e);
}
