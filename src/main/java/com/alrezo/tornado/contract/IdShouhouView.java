/*
 * Extends BaseView with BaseModel success and message failure callbacks plus a refresh method
 * taking no arguments.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

public interface IdShouhouView extends BaseView {
    void IdShouhouSuccess(BaseModel baseModel);

    void idShouhouFail(String message);

    void refresh();//刷新页面
}
