/*
 * Callback pair: modifyOrderInfoFail takes a message, and modifyOrderInfoSuccess takes a
 * BaseModel.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface ModifyOrderInfoView extends BaseView {
    void modifyOrderInfoFail(String msg);

    void modifyOrderInfoSuccess(BaseModel model);
}
