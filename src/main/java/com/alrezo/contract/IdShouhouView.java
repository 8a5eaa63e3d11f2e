/*
 * Declares a fail/success pair, with success taking a BaseModel, plus a no-argument refresh
 * callback.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface IdShouhouView extends BaseView {
    void idShouhouFail(String msg);

    void IdShouhouSuccess(BaseModel model);

    void refresh();
}
