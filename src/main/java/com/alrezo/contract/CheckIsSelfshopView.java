/*
 * Callbacks for checkIsSelfshop: BaseModel on success, message text on failure.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface CheckIsSelfshopView extends BaseView {

    void checkIsSelfshopSuccess(BaseModel model);
    void checkIsSelfshopFail(String msg);
}
