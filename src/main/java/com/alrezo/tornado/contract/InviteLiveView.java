/*
 * Declares the invite-live callbacks: success receives a BaseModel, failure receives an error
 * message string.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

public interface InviteLiveView extends BaseView{
    void inviteLiveSuccess(BaseModel baseModel);
    void inviteLiveFail(String error);
}
