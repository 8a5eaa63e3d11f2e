/*
 * Receives a BaseModel when the shipping address is saved, or an error message otherwise.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface SaveShippongAddressView extends BaseView {
    void saveShippongAddressSuccess(BaseModel baseModel);
    void saveShippongAddressFail(String errorMsg);
}
