/*
 * Callbacks for the accept or reject order request: BaseModel on success, message on failure.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface Accept_RejectOrderView extends BaseView {
    void accept_RejectOrderSuccess(BaseModel model);

    void accept_RejectOrderFail(String msg);
}
