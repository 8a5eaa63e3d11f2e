/*
 * Callback pair: inviteFriendSeeWindowFail takes a message, and inviteFriendSeeWindowSuccess takes
 * the BaseModel response.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface InviteFriendSeeWindowView extends BaseView {
    void inviteFriendSeeWindowFail(String msg);

    void inviteFriendSeeWindowSuccess(BaseModel response);
}
