/*
 * Generic callback pair: onFailure takes a message, and onSuccess takes a result bounded by
 * BaseModel.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface InterfaceBaseView<T extends BaseModel> extends BaseView {

    void onFailure(String msg);

    void onSuccess(T t);

}
