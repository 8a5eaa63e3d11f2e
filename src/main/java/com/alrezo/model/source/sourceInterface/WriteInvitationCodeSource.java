/*
 * Declares one call submitting an invitation code string, answered with a BaseModel through the
 * shared generic callback.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.source.MyBaseCallback;

public interface WriteInvitationCodeSource {

    void writeInvitationCode(String invitationCode, MyBaseCallback<BaseModel> callback);
}
