/*
 * Callbacks for changeUserPhone: a BaseModel on success and a message otherwise.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface ChangeUserPhoneView extends BaseView {
    void changeUserPhoneSuccess(BaseModel model);

    void changeUserPhoneFail(String msg);
}
