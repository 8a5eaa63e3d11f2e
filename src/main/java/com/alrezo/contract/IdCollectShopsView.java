/*
 * Callback pair: idCollectShopsFail takes a message, and idCollectShopsSuccess takes a BaseModel.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface IdCollectShopsView extends BaseView {
    void idCollectShopsFail(String msg);

    void idCollectShopsSuccess(BaseModel model);
}
