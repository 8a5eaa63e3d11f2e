/*
 * Callbacks for clearDevideToken: BaseModel on success, a message string on failure.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface ClearDevideTokenView extends BaseView {
    void clearDevideTokenSuccess(BaseModel model);

    void clearDevideTokenFail(String msg);
}
