/*
 * Callbacks for applyJieru: BaseModel on success, a message string on failure.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface ApplyJieRuView extends BaseView {
    void applyJieruSuccess(BaseModel model);
    void applyJieruFail(String msg);
}
