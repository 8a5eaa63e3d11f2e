/*
 * Contract submitting one invitation code and receiving a BaseModel through the generic
 * MyBaseCallback.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.MyBaseCallback;

public interface WriteInvitationCodeSource {


    void writeInvitationCode(String invitationCode, MyBaseCallback<BaseModel> callback);


}
