/*
 * Declares the success callback, which carries a BaseModel, and the failure callback, which
 * carries an error string, for the invite-friend-see-window action.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

public interface InviteFriendSeeWindowView extends BaseView{
    void inviteFriendSeeWindowSuccess(BaseModel baseModel);
    void inviteFriendSeeWindowFail(String error);
}
