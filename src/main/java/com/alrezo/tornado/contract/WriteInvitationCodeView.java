/*
 * AbstractBaseView typed to BaseModel, so implementers receive a BaseModel result and nothing more
 * is declared.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

public interface WriteInvitationCodeView extends AbstractBaseView<BaseModel> {
}
