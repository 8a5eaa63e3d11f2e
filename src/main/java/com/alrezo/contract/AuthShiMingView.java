/*
 * Callbacks for authShiMing: BaseModel on success, a message string on failure.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface AuthShiMingView extends BaseView {
    void authShiMingSuccess(BaseModel model);
    void authShiMingFail(String msg);
}
