/*
 * Callbacks for cancleOrder: BaseModel on success, a message string on failure.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface CancleOrderView extends BaseView {
    void cancleOrderSuccess(BaseModel model);

    void cancleOrderFail(String msg);
}
