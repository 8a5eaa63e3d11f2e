/*
 * Pushes a live invitation for a room id with an int status, answering through a BaseModel
 * MyBaseCallback.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.MyBaseCallback;

/**
 * description :推送直播邀请
 */

public interface PushLiveInvitationSource {
    void pushLiveInvitation(String roomId, int status, MyBaseCallback<BaseModel> callback);
}
