/*
 * Callbacks for FootDelete: BaseModel on success, a message string on failure.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface FootDeleteView extends BaseView {
    void FootDeleteSuccess(BaseModel model);

    void FootDeleteFail(String msg);
}
