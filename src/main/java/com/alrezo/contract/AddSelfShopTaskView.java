/*
 * Callbacks for the addSelfShopTask request: BaseModel on success, message on failure.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface AddSelfShopTaskView extends BaseView {
    void addSelfShopTaskSuccess(BaseModel model);

    void addSelfShopTaskFail(String msg);
}
