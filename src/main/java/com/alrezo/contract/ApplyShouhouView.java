/*
 * Callbacks for applyShouhou: BaseModel on success, message text on failure.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface ApplyShouhouView extends  BaseView {
    void applyShouhouSuccess(BaseModel model);
    void applyShouhouFail(String msg);
}
