/*
 * Callbacks for editOrder: BaseModel on success, a message string on failure.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface EditOrderView  extends BaseView {
    void editOrderSuccess(BaseModel model);

    void editOrderFail(String msg);
}
