/*
 * Callbacks for changing the Shouhou state: BaseModel on success, message on failure.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface ChangeShouhouStateView extends BaseView {

    void changeShouhouStateSuccess(BaseModel model);
    void changeShouhouStateFail(String msg);
}
