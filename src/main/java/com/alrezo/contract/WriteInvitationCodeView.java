/*
 * Adds no members of its own; it reuses AbstractBaseView with BaseModel as the type argument.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface WriteInvitationCodeView extends AbstractBaseView<BaseModel> {
}
