package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

/**
 * Generic view contract where onSuccess receives a model of type T, bounded by BaseModel, and
 * onFailure receives an error string.
 */
public interface InterfaceBaseView<T extends BaseModel> extends BaseView{
    void onSuccess(T model);
    void onFailure(String error);
}
