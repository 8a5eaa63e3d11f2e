/*
 * Callback pair: inviteLiveFail takes a message, and inviteLiveSuccess takes a BaseModel.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface InviteLiveView extends BaseView {
    void inviteLiveFail(String msg);

    void inviteLiveSuccess(BaseModel model);
}
