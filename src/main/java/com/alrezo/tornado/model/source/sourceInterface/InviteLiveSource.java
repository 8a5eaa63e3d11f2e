/*
 * Invite request with user and live IDs plus a user string, reporting a BaseModel or a message to
 * the nested callback.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

public interface InviteLiveSource {
    interface InviteLiveSourceCallback {

        void onLoaded(BaseModel cityBean);

        void onNotAvailable(String msg);
    }

    void inviteLive(int userid, int liveid, String user, InviteLiveSourceCallback callback);
}
