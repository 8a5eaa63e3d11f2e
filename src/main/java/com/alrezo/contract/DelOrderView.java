/*
 * Callbacks for delOrder: BaseModel on success, a message string on failure.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface DelOrderView extends BaseView {
    void delOrderSuccess(BaseModel model);

    void delOrderFail(String msg);
}
