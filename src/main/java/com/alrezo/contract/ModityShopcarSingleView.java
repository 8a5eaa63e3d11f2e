/*
 * Callback pair: modityShopcarSingleFail takes a message, and modityShopcarSingleSuccess takes a
 * BaseModel.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface ModityShopcarSingleView extends BaseView {
    void modityShopcarSingleFail(String msg);

    void modityShopcarSingleSuccess(BaseModel model);
}
