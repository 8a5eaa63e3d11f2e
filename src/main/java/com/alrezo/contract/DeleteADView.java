/*
 * Callbacks for deleting an ad: BaseModel on success, a message on failure.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface DeleteADView extends BaseView {
    void delSuccess(BaseModel model);

    void delFail(String msg);
}
